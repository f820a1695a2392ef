/* An error of the carrier login: code and description. */
package errors;

public class SdkError {
    public final int code;
    public final String description;

    public SdkError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The error for a known code; others get a generic description. */
    public static SdkError fromCode(int code) {
        switch (code) {
            case 102102: return new SdkError(code, "\u7f51\u7edc\u5f02\u5e38");
            case 102223: return new SdkError(code, "\u6570\u636e\u89e3\u6790\u5f02\u5e38");
            case 200025: return new SdkError(code, "request cancelled");
            case 200050: return new SdkError(code, "EOF error");
            default: return new SdkError(code, "request failed (" + code + ")");
        }
    }
}
