/* A loaded audio clip: its file path. */
package audio;

public final class AudioClip {
    public final String path;

    public AudioClip(String path) { this.path = path; }
}
