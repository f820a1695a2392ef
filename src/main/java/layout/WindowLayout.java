/* An activity window's layout. */
package layout;

public class WindowLayout {
    /** The display features (folds, hinges) of the window, as their bounds. */
    public final java.util.List<android.graphics.Rect> displayFeatures;

    public WindowLayout(java.util.List<android.graphics.Rect> displayFeatures) {
        this.displayFeatures = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(displayFeatures));
    }

    @Override
    public boolean equals(Object o) { return o instanceof WindowLayout && displayFeatures.equals(((WindowLayout) o).displayFeatures); }

    @Override
    public int hashCode() { return displayFeatures.hashCode(); }
}
