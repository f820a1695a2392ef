/* Stands in for a Play Billing response wrapper: a code and two payload slots. */
package responses;

public final class ResponseWrapper {
    public static final Object EMPTY_VALUE = new Object();
    public final int code;
    public final Object first, second;

    public ResponseWrapper(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }
}
