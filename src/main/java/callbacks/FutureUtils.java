/* Helpers that pass a future's outcome on. */
package callbacks;

public final class FutureUtils {
}
