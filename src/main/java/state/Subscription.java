/* A live subscription; cancel stops it. */
package state;

public interface Subscription {
    void cancel();
}
