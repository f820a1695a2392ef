/* Stand-in for JVerification's JVerifyCollectControl (not served): which device data it may collect. */
package cn.jiguang.verifysdk.api;

public class JVerifyCollectControl {
    public boolean cell = true, imei = true, imsi = true, mac = true;

    public static class Builder {
        final JVerifyCollectControl c = new JVerifyCollectControl();
        public Builder cell(boolean on) { c.cell = on; return this; }
        public Builder imei(boolean on) { c.imei = on; return this; }
        public Builder imsi(boolean on) { c.imsi = on; return this; }
        public Builder mac(boolean on) { c.mac = on; return this; }
        public JVerifyCollectControl build() { return c; }
    }
}
