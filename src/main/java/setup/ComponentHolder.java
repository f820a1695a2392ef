/* Holder of the engine's components, of the kind given by its role. */
package setup;

public class ComponentHolder {
    public final int role;

    public ComponentHolder(int role, boolean marker) {
        this.role = role;
    }
}
