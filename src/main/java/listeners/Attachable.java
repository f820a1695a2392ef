/* Takes the subscription it should hold. */
package listeners;

public interface Attachable {
    void attach(state.Subscription subscription);
}
