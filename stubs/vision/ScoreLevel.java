/* Stand-in for ML Kit's internal score levels (not served). */
package vision;

public enum ScoreLevel {
    baseline
}
