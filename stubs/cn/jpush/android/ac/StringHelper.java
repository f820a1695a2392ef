/* Stands in for a JPush/JVerification internal string helper: joins a tag and a number (e.g. "T" and 2 give "T2"). */
package cn.jpush.android.ac;

public final class StringHelper {
    public static String join(int number, String tag) { return tag + number; }
}
