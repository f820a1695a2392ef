/* Stand-in for Play services' ICertData binder interface (not served): a signing certificate served over binder. */
package internal;

public interface CertificateData extends android.os.IInterface {
    com.google.android.gms.dynamic.IObjectWrapper getWrappedCert() throws android.os.RemoteException;

    int getCertHash() throws android.os.RemoteException;
}
