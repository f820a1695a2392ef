/* Builds the error thrown when no encoder handles a message's type. */
package errors;

public final class ErrorFactory {
    public static IllegalArgumentException create(Object candidate) {
        return new IllegalArgumentException("Couldn't find encoder for type "
                + (candidate == null ? "null" : candidate.getClass().getCanonicalName()));
    }
}
