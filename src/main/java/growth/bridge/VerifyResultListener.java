/*
 * Adapts the SDK's four-argument onResult to the two-string call that the shared ResultDispatcher
 * expects; operator and reserved are not forwarded.
 */
package growth.bridge;

import cn.jiguang.verifysdk.api.VerifyListener;

import org.json.JSONObject;

// Listener del SDK de verificacion: con el codigo 6000 entrega `message` como token; con
// cualquier otro codigo no hay token. El motivo siempre es "verify_<codigo>" y todo se
// entrega al ResultDispatcher comun.
public final class VerifyResultListener implements VerifyListener {
  public final ResultDispatcher dispatcher;

  public VerifyResultListener(ResultDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onResult(int code, String message, String operator, JSONObject reserved) {
    boolean analyticsOn = GrowthPlugin.analyticsEnabled;
    // Code 6000 with message "abc" sends ("abc", "verify_6000"), while code 6001 sends (null,
    // "verify_6001").
    dispatcher.accept(code == 6000 ? message : null, "verify_" + code);
  }
}
