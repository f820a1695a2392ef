/* Maps one value to another. */
package state;

public interface StateSink {
    Object apply(Object value);
}
