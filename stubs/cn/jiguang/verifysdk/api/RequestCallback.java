/* Stand-in for JVerification's RequestCallback (not served): answer of init and similar calls. */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
