/* An HTTP response: code, headers and body. */
package net;

public class HttpResult {
    public final int tag;
    public int code;
    public java.util.Map<String, java.util.List<String>> headers;
    public String body;

    public HttpResult(byte marker, int tag) {
        this.tag = tag;
    }
}
