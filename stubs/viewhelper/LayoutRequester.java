/* Stand-in for an androidx view helper (an obfuscated androidx.core.view class that can't be named);
   requestLayout requests a fresh layout pass on its view. */
package viewhelper;

public class LayoutRequester {
    public final android.view.View view;

    public LayoutRequester(android.view.View view) { this.view = view; }

    public void requestLayout() { view.requestLayout(); }
}
