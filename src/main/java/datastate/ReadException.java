/* Reading the value failed; the next state replaces this one. */
package datastate;

public final class ReadException extends State {
    public final Throwable cause;

    public ReadException(Throwable cause, int version) {
        super(version);
        this.cause = cause;
    }
}
