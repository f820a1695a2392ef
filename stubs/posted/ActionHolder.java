/* Stand-in for an obfuscated owner holding a deferred action; Action.run runs it. */
package posted;

public class ActionHolder {
    public interface Action { void run(); }

    public final Action action;

    public ActionHolder(Action action) { this.action = action; }
}
