/* Adapts tasks to ListenableResult futures. */
package concurrent;

public final class FutureAdapter {
}
