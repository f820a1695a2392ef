/* Stand-in for the carrier login SDK's request (not served): its tag and its start (elapsedRealtime ms). */
package network;

public class RequestTask {
    public final String tag;
    public final long startTimeMs;

    public RequestTask(String tag, long startTimeMs) {
        this.tag = tag;
        this.startTimeMs = startTimeMs;
    }
}
