/*
 * Stand-in for Umeng's UMConfigure (not served): keeps the configuration it is given; nothing is
 * collected unless the policy was granted and init ran.
 */
package com.umeng.commonsdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class UMConfigure {
    public static boolean logEnabled, policyGranted, initialized;
    public static String appKey, channel;
    /** Collection switches by name (imei, imsi, iccid, wifiMac, apl, installReferrer, pi, po). */
    public static final Map<String, Boolean> collection = new HashMap<>();

    public static void setLogEnabled(boolean on) { logEnabled = on; }
    public static void enableImeiCollection(boolean on) { collection.put("imei", on); }
    public static void enableImsiCollection(boolean on) { collection.put("imsi", on); }
    public static void enableIccidCollection(boolean on) { collection.put("iccid", on); }
    public static void enableWiFiMacCollection(boolean on) { collection.put("wifiMac", on); }
    public static void enableAplCollection(boolean on) { collection.put("apl", on); }
    public static void enableInstallReferrerCollection(boolean on) { collection.put("installReferrer", on); }
    public static void enablePi(boolean on) { collection.put("pi", on); }
    public static void enablePo(boolean on) { collection.put("po", on); }

    public static void preInit(Context ctx, String key, String ch) { appKey = key; channel = ch; }
    public static void submitPolicyGrantResult(Context ctx, boolean granted) { policyGranted = granted; }

    public static void init(Context ctx, String key, String ch, int deviceType, String pushSecret) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("appkey");
        appKey = key; channel = ch;
        initialized = policyGranted;
    }
}
