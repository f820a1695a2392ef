/* The Play services version the app requires (the client library's own version code). */
package app.playservices.common;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class AvailabilityDefaults {
    public static final int requiredVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
