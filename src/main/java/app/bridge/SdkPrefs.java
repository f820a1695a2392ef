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

    /** Hex MD5 (upper case) of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
