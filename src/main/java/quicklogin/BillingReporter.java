/* Records failure reports (code, category, detail, elapsed time, message) in memory and the log. */
package quicklogin;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class BillingReporter {
    /**
     * Holds every report line in call order for the life of the process.
     */
    public static final List<String> reports = new ArrayList<>();
    public static Context context;

    public static synchronized void start(Context ctx) {
        // Keeps the application context of the first non-null ctx; later calls change nothing.
        if (context == null && ctx != null) context = ctx.getApplicationContext();
    }

    /**
     * ctx is not used. Fields are joined with '|', so code 5 and category 2 start the line "5|2|",
     * and null strings show as "null".
     */
    public static synchronized void report(Context ctx, int code, int category, String detail, long elapsed, String extra, String message) {
        String line = code + "|" + category + "|" + detail + "|" + elapsed + "|" + extra + "|" + message;
        reports.add(line);
        Log.w("BillingReporter", line);
    }
}
