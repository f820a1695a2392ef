/* Provider that creates its value on first use. */
package di;

public class LazyProvider {
}
