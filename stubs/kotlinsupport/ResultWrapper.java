/* Stand-in for a second boxed-result wrapper of the obfuscated code: value is the raw result. */
package kotlinsupport;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) { this.value = value; }
}
