/* Stand-in for kotlin's synchronized lazy (a kotlin.Lazy as the obfuscated code names it): runs the initializer once. */
package o5;

public final class i implements kotlin.Lazy<Object> {
    private C5.a_2 init;
    private volatile Object value;
    private volatile boolean done;

    public i(C5.a_2 init) { this.init = init; }

    @Override public synchronized Object getValue() {
        if (!done) { value = init.invoke(); done = true; init = null; }
        return value;
    }

    @Override public boolean isInitialized() { return done; }
}
