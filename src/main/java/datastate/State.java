/* The state of a data store's cached value; version orders Data states. */
package datastate;

public abstract class State {
    public final int version;

    protected State(int version) { this.version = version; }
}
