/*
 * Config of the carrier one-tap login: the defaults, and the server's config cached in preferences
 * sso_config_xf. The host comes from the system property quicklogin.host (default localhost).
 * listener is the role 0 MultiRoleHandler, which takes a new config in first.
 */
package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
    private static ConfigStore instance;
    public final JSONObject defaultConfig = new JSONObject();
    public JSONObject cachedConfig;
    public JSONObject config;
    public boolean requesting;
    public MultiRoleHandler listener;

    public static synchronized ConfigStore getInstance(boolean useDefault) {
        if (instance == null) instance = new ConfigStore(useDefault);
        return instance;
    }

    private ConfigStore(boolean useDefault) {
        try {
            defaultConfig.put("host", System.getProperty("quicklogin.host", "localhost"));
            defaultConfig.put("client_valid", 24);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        cachedConfig = useDefault ? defaultConfig : loadConfig();
        config = cachedConfig;
    }

    /** The cached server config laid over the defaults. */
    public JSONObject loadConfig() {
        try {
            JSONObject c = new JSONObject(defaultConfig.toString());
            String saved = SdkPrefs.context.getSharedPreferences("sso_config_xf", 0).getString(SdkPrefs.key("config"), null);
            if (saved != null) {
                JSONObject s = new JSONObject(saved);
                for (java.util.Iterator<String> k = s.keys(); k.hasNext(); ) { String n = k.next(); c.put(n, s.get(n)); }
            }
            return c;
        } catch (JSONException e) {
            return defaultConfig;
        }
    }

    /** Caches a server config response; it stays valid for its client_valid hours. */
    public static void applyConfig(ConfigStore store, JSONObject response) {
        JSONObject data = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
        long hours = data.optLong("client_valid", store.defaultConfig.optLong("client_valid"));
        SdkPrefs.context.getSharedPreferences("sso_config_xf", 0).edit()
                .putString(SdkPrefs.key("config"), data.toString())
                .putLong(SdkPrefs.key("client_valid"), System.currentTimeMillis() + hours * 3600000L).commit();
    }
}
