/*
 * One platform audio player created by the audio-player channel's init call (role 1 MultiRoleHandler).
 * No media engine runs here: the player keeps its options and publishes its playback state on the
 * event channel com.ryanheise.just_audio.events.<id>; dispose ends that stream and closes the channel.
 */
package player;

import android.content.Context;
import app.bridge.MultiRoleHandler;
import channels.EventStreamHandler;
import channels.Messenger;
import channels.StreamEventEmitter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioPlayer implements EventStreamHandler {
    public final Context context;
    public final String id;
    public final Map<?, ?> loadConfiguration, offloadPreferences;
    public final List<?> audioEffects;
    public final boolean offloadScheduling, lazyPreparation;
    private final MultiRoleHandler events;
    private StreamEventEmitter sink;
    private String processingState = "idle";

    public AudioPlayer(Context context, Messenger messenger, String id, Map<?, ?> loadConfiguration, List<?> audioEffects,
                       Map<?, ?> offloadPreferences, Boolean offloadScheduling, Boolean lazyPreparation) {
        this.context = context;
        this.id = id;
        this.loadConfiguration = loadConfiguration;
        this.audioEffects = audioEffects;
        this.offloadPreferences = offloadPreferences;
        this.offloadScheduling = Boolean.TRUE.equals(offloadScheduling);
        this.lazyPreparation = lazyPreparation == null || lazyPreparation;
        events = new MultiRoleHandler(messenger, "com.ryanheise.just_audio.events." + id);
        events.setStreamHandler(this);
    }

    @Override
    public synchronized void onListen(StreamEventEmitter sink) {
        this.sink = sink;
        broadcast();
    }

    @Override
    public synchronized void onCancel() { sink = null; }

    /** Sends the current playback state to the listener, if any. */
    private void broadcast() {
        if (sink == null) return;
        Map<String, Object> event = new HashMap<>();
        event.put("processingState", processingState);
        event.put("updatePosition", 0L);
        event.put("updateTime", System.currentTimeMillis());
        event.put("bufferedPosition", 0L);
        event.put("currentIndex", 0);
        sink.success(event);
    }

    /** Stops the player for good: a last idle state, then the stream ends and the channel closes. */
    public synchronized void dispose() {
        processingState = "idle";
        broadcast();
        if (sink != null) sink.endOfStream();
        sink = null;
        events.setStreamHandler(null);
    }
}
