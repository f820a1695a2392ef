/*
 * Stand-in for Umeng's MobclickAgent (not served). No analytics server: what the app reports is
 * kept in the log below while collection is on, so a run can show it.
 */
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    /** Reports in order, e.g. "pageStart:home", "event:engagement {...}". */
    public static final List<String> log = new ArrayList<>();
    public static boolean disabled;
    public static boolean catchExceptions = true;
    public static PageMode pageMode = PageMode.AUTO;

    static void record(String s) { if (!disabled && com.umeng.commonsdk.UMConfigure.initialized) log.add(s); }

    public static void setCatchUncaughtExceptions(boolean on) { catchExceptions = on; }
    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }
    public static void onPageStart(String page) { record("pageStart:" + page); }
    public static void onPageEnd(String page) { record("pageEnd:" + page); }
    public static void onProfileSignIn(String id) { record("signIn:" + id); }
    public static void onProfileSignOff() { record("signOff"); }
    public static void onEventObject(Context ctx, String id, Map<String, Object> attrs) { record("event:" + id + " " + attrs); }
    public static void disable() { disabled = true; }
}
