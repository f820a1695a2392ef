/* A future whose outcome a TaggedRunnable passes on. */
package callbacks;

public interface SourceFuture extends java.util.concurrent.Future {
}
