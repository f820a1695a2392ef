/* Stand-in for a library function interface (not served): maps one value to another. */
package function;

public interface Mapper {
    Object apply(Object value);
}
