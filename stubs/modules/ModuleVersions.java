/* Stand-in for DynamiteModule.VersionPolicy.IVersions: versions of a module in Play services and in the app. */
package modules;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
