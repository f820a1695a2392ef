/*
 * Accepts a town payload only when its entry id matches the current static entry id and, if the
 * payload is non-null, it passes size and format checks. An accepted payload is stored with its
 * status and applied to any current activity.
 */
package app.valtaza.callbacks;

import com.gungua.english.ValtaZaActivity;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TownEntryValidator {

    public static boolean acceptPendingPayload(String entryId, String payload, String entrySerial) {
        // A null id, or one from an earlier open, is rejected before any stored state changes.
        if (entryId == null || !entryId.equals(ValtaZaActivity.entryId)) {
            return false;
        }
        if (payload != null) {
            if (payload.length() > 4096) {
                return false;
            }
            try {
                JSONObject payloadJson = new JSONObject(payload);
                // optInt gives 0 for a missing key, so a payload without protocolVersion fails
                // here. A missing ticket becomes "" and fails the pattern.
                if (payloadJson.optInt("protocolVersion") != 1) {
                    return false;
                }
                String ticket = payloadJson.optString("ticket");
                if (!Pattern.compile("^[A-Za-z0-9_-]{43}$")
                        .matcher(ticket)
                        .matches()) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        ValtaZaActivity.pendingPayload = payload;
        ValtaZaActivity.pendingStatus = entrySerial != null ? kotlin.text.StringsKt.take(entrySerial, 160) : null;
        ValtaZaActivity valtaZaActivity =
                (ValtaZaActivity) ValtaZaActivity.current.get();
        if (valtaZaActivity != null) {
            valtaZaActivity.applyPending();
        }
        return true;
    }
}
