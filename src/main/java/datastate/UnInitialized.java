/* Nothing has been read yet. */
package datastate;

public final class UnInitialized extends State {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() { super(-1); }
}
