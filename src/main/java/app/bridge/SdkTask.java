/*
 * Background task of the carrier login. Role 1 (store, params) fetches the config from
 * https://<host>/client/uniConfig; a 103000 answer is cached and handed to the store's listener.
 */
package app.bridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONObject;

/**
 * first through fourth are untyped slots whose meaning depends on role. Role 1 holds the store and
 * params, role 2 the context, phone scrip, security phone and simKey. run casts them to match.
 */
public class SdkTask implements Runnable {
    public final int role;
    public Object first, second;

    public SdkTask(ConfigStore store, ParamBundle params, int role) {
        this.role = role;
        first = store;
        second = params;
    }

    @Override
    public void run() {
        // Any role other than 1 or 2 does nothing.
        if (role == 1) fetchConfig((ConfigStore) first, (ParamBundle) second);
        else if (role == 2) saveScrip();
    }

    private static void fetchConfig(ConfigStore store, ParamBundle params) {
        // The check-and-set under the store's lock keeps a single config fetch in flight. A second
        // task arriving meanwhile returns at once without fetching.
        synchronized (store) {
            if (store.requesting) return;
            store.requesting = true;
        }
        HttpsURLConnection c = null;
        try {
            // The host comes from defaultConfig, which holds the quicklogin.host property set at
            // construction, not from a cached server config.
            c = (HttpsURLConnection) new URL("https://" + store.defaultConfig.optString("host") + "/client/uniConfig").openConnection();
            // Each limit is 5000 ms.
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            JSONObject body = new JSONObject().put("appid", params.getString("appid", "")).put("sdkversion", "quick_login_android_5.9.17");
            try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[2048];
                // Copies 2048-byte chunks until read reports no more bytes (-1 at end of stream).
                for (int n; (n = in.read(buf)) > 0; ) text.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(text.toString("utf-8"));
            // Reads the code from resultCode, or from resultcode when that key is absent. Only
            // 103000 is applied; any other code leaves the config unchanged.
            if ("103000".equals(json.optString("resultCode", json.optString("resultcode")))) {
                // applyConfig writes the preferences first, so the loadConfig call below reads the
                // new values back, laid over the defaults. The listener's first slot then receives
                // that merged config.
                ConfigStore.applyConfig(store, json);
                SdkPrefs.putString("sdk_config_version", "quick_login_android_5.9.17");
                store.config = store.loadConfig();
                if (store.listener != null) store.listener.first = store.config;
            }
        } catch (Exception e) {
            // Connection, HTTP and JSON failures all end here and are only logged, so the previous
            // config stays in use.
            SdkHelper.logD("UmcConfigManager", "config request failed: " + e);
        } finally {
            if (c != null) c.disconnect();
            // Cleared in finally, so a failed fetch does not block later ones.
            store.requesting = false;
        }
    }

    public Object third, fourth;

    /** Role 2: keeps a non-operator phone scrip (with its phone and simKey) in the preferences. */
    public SdkTask(android.content.Context context, String phoneScrip, String securityPhone, String simKey) {
        // The role-2 constructor sets role directly; third and fourth are used only by this role.
        role = 2;
        first = context;
        second = phoneScrip;
        third = securityPhone;
        fourth = simKey;
    }

    /**
     * commit writes synchronously on the running thread. phonescripstarttime stores
     * SdkHelper.scripExpireTime as it is at run time, so that value must be set before the task
     * runs.
     */
    private void saveScrip() {
        ((android.content.Context) first).getSharedPreferences("ssoconfigs", 0).edit()
                .putString(SdkPrefs.key("phonescripcache"), (String) second)
                .putString(SdkPrefs.key("securityphone"), (String) third)
                .putString(SdkPrefs.key("pre_sim_key"), (String) fourth)
                .putLong(SdkPrefs.key("phonescripstarttime"), SdkHelper.scripExpireTime).commit();
    }
}
