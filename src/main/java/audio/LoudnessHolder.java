/* Holds the live loudness effect (a LoudnessEnhancer on session 0) between setGain calls; null when off. */
package audio;

public final class LoudnessHolder {
    public Object effect;
}
