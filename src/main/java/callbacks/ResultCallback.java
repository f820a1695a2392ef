/*
 * Callback that receives either a failure cause or a result.
 */
package callbacks;

public interface ResultCallback {
    void onFailure(Throwable error);
    void onSuccess(Object result);
}
