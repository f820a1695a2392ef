/* Stands in for a suspended coroutine continuation (resume a value, or cancel). */
package async;

public interface TaskSource {
    void resume(Object value);
    void cancel(Throwable cause);
}
