/* Stand-in for an obfuscated deferred action; run runs it. */
package posted;

public interface PendingAction {
    void run();
}
