/* Stands in for a Play Services settled result: get returns its value. */
package providers;

public class ResultFuture {
    public final Object value;

    public ResultFuture(Object value) { this.value = value; }

    public Object get() { return value; }
}
