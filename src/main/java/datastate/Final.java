/* The store was closed; its cause is kept and the state never changes again. */
package datastate;

public final class Final extends State {
    public final Throwable cause;

    public Final(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
