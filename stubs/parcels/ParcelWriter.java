/* Stand-in for Play services' internal parcel helper: writes a binder interface (or null) into a reply. */
package parcels;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeWrapped(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
