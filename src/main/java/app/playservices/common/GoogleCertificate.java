/*
 * Base class for a signing certificate that is compared by value and served over a binder
 * interface. The hash is fixed at construction from exactly 25 bytes. Equality first compares
 * those hashes and then the full bytes from getEncodedCert. Transaction code 1 returns the encoded
 * bytes and code 2 returns the hash.
 */
package app.playservices.common;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

import internal.CertificateData;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import parcels.ParcelWriter;

import wrapping.WrappedObject;

public abstract class GoogleCertificate extends com.google.android.gms.internal.play_billing.e_2 implements CertificateData {

    public final int certHash;

    /**
     * Any input that is not exactly 25 bytes throws IllegalArgumentException. The shown subclass
     * passes a certificate prefix, so the hash is a quick first test before the full byte
     * comparison.
     */
    public GoogleCertificate(byte[] recoverHash) {
        super("com.google.android.gms.common.internal.ICertData", 2);
        if (recoverHash.length != 25) {
            throw new IllegalArgumentException();
        } else {
            this.certHash = Arrays.hashCode(recoverHash);
        }
    }

    /**
     * ISO-8859-1 is a charset every Java runtime must support, so the AssertionError path is not
     * expected to run.
     */
    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int hashCode() {
        return this.certHash;
    }

    public abstract byte[] getEncodedCert();

    @Override
    public final IObjectWrapper getWrappedCert() {
        return new WrappedObject(getEncodedCert());
    }

    @Override
    public final int getCertHash() {
        return this.certHash;
    }

    @Override
    public final boolean f(int code, Parcel parcel, Parcel parcel2) {
        if (code == 1) {
            byte[] encoded = getEncodedCert();
            WrappedObject byteBridge = new WrappedObject(encoded);
            parcel2.writeNoException();
            ParcelWriter.writeWrapped(parcel2, byteBridge);
            return true;
        } else if (code == 2) {
            parcel2.writeNoException();
            parcel2.writeInt(this.certHash);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof CertificateData) {
            try {
                CertificateData otherCert = (CertificateData)other;
                // Unequal hashes reject at once; equal hashes still need identical full encodings,
                // and Arrays.equals gives false for arrays of different length.
                if (otherCert.getCertHash() == this.certHash) {
                    byte[] encoded = (byte[])WrappedObject.unwrap(otherCert.getWrappedCert());
                    byte[] targetEncoded = this.getEncodedCert();
                    return Arrays.equals(targetEncoded, encoded);
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }

        return false;
    }
}
