/*
 * The app's preference store: one per context, backed by the SharedPreferences file
 * FlutterSharedPreferences. execute runs an edit block and commits it at once.
 */
package app.storage.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.datastore.preferences.core.MutablePreferences;

public final class StoreFactory {
    public static final String FILE = "FlutterSharedPreferences";

    public static Store storeFor(Context context) {
        return new Store(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static final class Store {
        public final SharedPreferences prefs;

        Store(Context context) {
            prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        }

        public void execute(preferences.StoreBlock block) {
            synchronized (Store.class) {
                SharedPreferences.Editor editor = prefs.edit();
                block.run(new MutablePreferences(editor));
                editor.commit();
            }
        }
    }
}
