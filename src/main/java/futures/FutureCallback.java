/* Told the outcome of a future: its value or its failure. */
package futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
