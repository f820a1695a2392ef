/* Stand-in for the carrier login SDK's request timing log (not served): told a request's duration in ms. */
package network;

public interface TimingListener {
    void onDuration(String elapsedMs);
}
