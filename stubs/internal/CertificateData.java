/* Stand-in for Play services' ICertData binder interface (not served): a signing certificate served over binder. */
package internal;

public interface CertificateData extends android.os.IInterface {
}
