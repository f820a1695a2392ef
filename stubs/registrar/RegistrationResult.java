/* Stand-in for a Firebase component registration's result (not served). */
package registrar;

public final class RegistrationResult {
    public final int code;

    public RegistrationResult(int code) {
        this.code = code;
    }
}
