/* Stand-in for a CameraX holder of an AudioSource. */
package camerax.video;

import androidx.camera.video.internal.audio.AudioSource;

public class AudioSourceHolder {
    public final AudioSource audioSource;

    public AudioSourceHolder(AudioSource audioSource) { this.audioSource = audioSource; }
}
