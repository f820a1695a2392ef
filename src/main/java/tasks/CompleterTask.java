/* Tagged task that completes a completer. */
package tasks;

public class CompleterTask {
}
