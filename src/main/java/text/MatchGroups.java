/* The groups of a match (role 7 MultiRoleHandler, whose first is the Matcher); group 0 is the whole match. */
package text;

import app.bridge.MultiRoleHandler;
import java.util.regex.Matcher;

public final class MatchGroups {
    private final MultiRoleHandler match;

    public MatchGroups(MultiRoleHandler match) {
        this.match = match;
    }

    public int size() { return ((Matcher) match.first).groupCount() + 1; }

    /** The text of group i, or null when it did not take part in the match. */
    public String get(int i) { return ((Matcher) match.first).group(i); }
}
