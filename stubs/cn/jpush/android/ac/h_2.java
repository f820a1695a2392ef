/* Stands in for a JPush/JVerification internal string helper: joins a tag and a number (e.g. "T" and 2 give "T2"). */
package cn.jpush.android.ac;

public final class h_2 {
    public static String k(int number, String tag) { return tag + number; }
}
