/* Stand-in for JPush's JPushCollectControl (not served): which device data the SDK may collect. */
package cn.jpush.android.data;

public class JPushCollectControl {
    public boolean imsi = true, imei = true, mac = true, wifi = true, bssid = true, ssid = true, cell = true;

    public static class Builder {
        final JPushCollectControl c = new JPushCollectControl();
        public Builder imsi(boolean on) { c.imsi = on; return this; }
        public Builder imei(boolean on) { c.imei = on; return this; }
        public Builder mac(boolean on) { c.mac = on; return this; }
        public Builder wifi(boolean on) { c.wifi = on; return this; }
        public Builder bssid(boolean on) { c.bssid = on; return this; }
        public Builder ssid(boolean on) { c.ssid = on; return this; }
        public Builder cell(boolean on) { c.cell = on; return this; }
        public JPushCollectControl build() { return c; }
    }
}
