/* Wraps a TextView for the helpers that style it. */
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) { this.view = view; }
}
