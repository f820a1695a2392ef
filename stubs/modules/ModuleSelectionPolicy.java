/* Stand-in for DynamiteModule.VersionPolicy: picks where a module is loaded from. */
package modules;

import android.content.Context;

public interface ModuleSelectionPolicy {
    selection.SelectionResult select(Context context, String moduleId, ModuleVersions versions);
}
