/* Stand-in for CameraX's retry runnable: calls the setup action again with the same input and options. */
package N;

public class a_2 implements Runnable {
    public final e0.E_2 action;
    public final H.O0_2 input;
    public final W0_2 options;
    public final int kind;

    public a_2(e0.E_2 action, H.O0_2 input, W0_2 options, int kind) {
        this.action = action;
        this.input = input;
        this.options = options;
        this.kind = kind;
    }

    @Override public void run() { action.c(input, options); }
}
