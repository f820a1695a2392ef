/* Stand-in for ML Kit's Text result (not served): the full recognized text (payload) and its lines. */
package events;

import java.util.List;

public final class ChannelEvent {
    public final String payload;
    public final List<String> lines;

    public ChannelEvent(String payload, List<String> lines) {
        this.payload = payload;
        this.lines = lines;
    }
}
