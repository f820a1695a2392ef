/* Stand-in for an androidx view helper; v requests a fresh layout pass on its view. */
package androidx.core.view;

public class e_2 {
    public final android.view.View view;

    public e_2(android.view.View view) { this.view = view; }

    public void v() { view.requestLayout(); }
}
