/*
 * Signing certificates a package must carry to count as Google-signed. The real ones are not in
 * this tree: they are read at start from the system property playservices.trusted_certs
 * (comma-separated base64 of DER certificates); with none set, nothing counts as Google-signed.
 */
package app.playservices.common;

import android.util.Base64;

public final class TrustedCertificates {
    public static final GoogleCertificate[] certificates = load(System.getProperty("playservices.trusted_certs", ""));

    static GoogleCertificate[] load(String spec) {
        String[] parts = spec.trim().isEmpty() ? new String[0] : spec.trim().split(",");
        GoogleCertificate[] certs = new GoogleCertificate[parts.length];
        for (int i = 0; i < parts.length; i++) certs[i] = new GoogleCertificateImpl(Base64.decode(parts[i].trim(), Base64.DEFAULT));
        return certs;
    }
}
