/* Stand-in for JVerification's VerifyListener (not served): the login page's answer. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject reserved);
}
