/*
 * Handles the answer to one renewal request, tagged with the entry id and serial it was sent for.
 * It either installs the returned payload or reports failure through renewAccount$failed.
 */
package app.valtaza.callbacks;

import com.gungua.english.ValtaZaActivity;

import io.flutter.plugin.common.MethodChannel;
import java.util.Objects;

public final class RenewalCallback implements MethodChannel.Result {
    public final ValtaZaActivity activity;
    public final String entry;
    public final int serial;

    public RenewalCallback(ValtaZaActivity valtaZaActivity, String entry, int serial) {
        this.activity = valtaZaActivity;
        this.entry = entry;
        this.serial = serial;
    }

    @Override
    public final void success(Object value) {
        ValtaZaActivity valtaZaActivity = this.activity;
        // Ignore answers for an outdated renewal request.
        if (!Objects.equals(valtaZaActivity.renewalEntry, this.entry)
                || valtaZaActivity.renewalSerial != this.serial) {
            return;
        }
        // If the town was reopened under a new entry, the answer is dropped and the renewal marker
        // is cleared.
        if (!Objects.equals(ValtaZaActivity.entryId, this.entry)) {
            valtaZaActivity.renewalEntry = null;
        } else if ((value instanceof String)
                && TownEntryValidator.acceptPendingPayload(
                        this.entry, (String) value, null)) {
            // Reached when a string answer passes the same validator the bridge uses; because the
            // status is null, pendingStatus is also reset to null.
            valtaZaActivity.renewalEntry = null;
        } else {
            ValtaZaActivity.renewAccount$failed(valtaZaActivity, this.entry, this.serial);
        }
    }

    @Override
    public final void error(String code, String message, Object details) {
        // Errors and the third outcome both count as failure, reported with the same entry and
        // serial.
        ValtaZaActivity.renewAccount$failed(
                this.activity, this.entry, this.serial);
    }

    @Override
    public final void notImplemented() {
        ValtaZaActivity.renewAccount$failed(
                this.activity, this.entry, this.serial);
    }
}
