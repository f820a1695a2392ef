/* A one-argument function, run with a value (e.g. a task's result). */
package functions;

public interface ValueFunction {
    Object invoke(Object value);
}
