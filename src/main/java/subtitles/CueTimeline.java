/* Subtitle cues on a timeline: event times and the cues showing at a time (ExoPlayer's Subtitle). */
package subtitles;

import java.util.List;

public interface CueTimeline {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
