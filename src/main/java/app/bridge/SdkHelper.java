/* Helpers of the carrier one-tap login: logging, result decryption and the phone info it keeps. */
package app.bridge;

import android.util.Base64;
import android.util.Log;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SdkHelper {
    /** The phone scrip of the last successful login. */
    public static String phoneScrip;

    public static void logD(String tag, String msg) { Log.d(tag, msg); }

    /** AES/CBC decryption of Base64 data; an empty string when it fails. */
    public static String decryptAes(byte[] key, String data, byte[] iv) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return new String(c.doFinal(Base64.decode(data, 0)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("SdkHelper", "decrypt failed", e);
            return "";
        }
    }

    /** Stores the masked phone number and operator type of the last login. */
    public static void updatePhoneInfo(String securityPhone, String operatorType) {
        storage.EditorHolder e = SdkPrefs.editor();
        e.putValue("securityphone", securityPhone);
        e.putValue("operatortype", operatorType);
        e.commitValues();
    }

    /** Expiry (epoch ms) of the cached phone scrip, the simKey it belongs to, and 1 while it is cached. */
    public static long scripExpireTime;
    public static String simKey;
    public static int scripState;

    public static void logE(String tag, String msg) { Log.e(tag, msg); }

    /** The SIM's operator code (MCC+MNC), or null when unknown. */
    public static String getNetworkOperator(android.content.Context context) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimOperator();
    }

    /** The app's package name, which identifies the client app in logs. */
    public static String getAppId(android.content.Context context) { return context.getPackageName(); }

    /** Current time as yyyyMMddHHmmssSSS. */
    public static String currentTime() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS", java.util.Locale.getDefault()).format(new java.util.Date());
    }
}
