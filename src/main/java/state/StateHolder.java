/* Holds the current state; readers on any thread see the latest one. */
package state;

public class StateHolder {
    public volatile Object value;

    public StateHolder(Object initial) {
        value = initial;
    }
}
