/*
 * Certificate that keeps its raw encoded bytes and hashes them by their first 25.
 */
package app.playservices.common;

import java.util.Arrays;

public final class GoogleCertificateImpl extends GoogleCertificate {

    public final byte[] certBytes;

    public GoogleCertificateImpl(byte[] certBytes) {
        // copyOfRange pads with zeros when the input has fewer than 25 bytes, so short
        // certificates still construct without an exception.
        super(Arrays.copyOfRange(certBytes, 0, 25));
        this.certBytes = certBytes;
    }

    @Override
    public final byte[] getEncodedCert() {
        return this.certBytes;
    }
}
