/* Prepares pending upload work at start. */
package upload;

public class WorkInitializer {
}
