/*
 * Preferences of the carrier one-tap login (file ssoconfigs). context must be set (the app's
 * context) before the login code runs.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import storage.EditorHolder;

public final class SdkPrefs {
    public static Context context;

    private static SharedPreferences prefs() { return context.getSharedPreferences("ssoconfigs", 0); }

    /** Name under which a setting is stored. */
    public static String key(String name) { return name; }

    public static String getString(String name) { return prefs().getString(key(name), null); }

    public static void putString(String name, String value) { prefs().edit().putString(key(name), value).apply(); }

    public static EditorHolder editor() { return new EditorHolder(prefs().edit()); }

    /** Writes the preferences to disk now. */
    public static void flush() { prefs().edit().commit(); }

    /** Appends a request's result code to the params' interfaceCode list (code;code;...). */
    public static void trackResultCode(ParamBundle params, String code) {
        params.putString("interfaceCode", params.getString("interfaceCode", "") + code + ";");
    }
}
