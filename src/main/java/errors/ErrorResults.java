/* Builds the error reply of a channel lookup: [error text, exception class, cause and stack]. */
package errors;

import android.util.Log;
import java.util.ArrayList;

public final class ErrorResults {
    public static ArrayList wrap(Throwable t) {
        ArrayList<Object> r = new ArrayList<>(3);
        r.add(t.toString());
        r.add(t.getClass().getSimpleName());
        r.add("Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
        return r;
    }
}
