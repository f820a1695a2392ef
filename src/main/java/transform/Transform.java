/* Turns one value into another (e.g. a payload into the bytes that are sent). */
package transform;

public interface Transform {
    Object apply(Object input);
}
