/* Host of an embedded Flutter panel: the activity it lives in, and releasing it. */
package input;

import android.app.Activity;

public interface InputHost {
    Activity getActivity();

    void dispose();
}
