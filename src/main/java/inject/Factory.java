/* A provider that builds its value (or hands it on from a delegate). */
package inject;

public interface Factory extends ValueSource {
}
