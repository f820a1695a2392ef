/* Stand-in for ML Kit's internal string checks (not served). */
package vision;

public final class TextChecks {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
