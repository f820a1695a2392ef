/*
 * Reads owner.a.e once at construction, cast to B1.Q_2, and keeps it with the owner.
 */
package app.shim;

// keeps the owner together with the B1.Q_2 value read from it.
public final class ConfigHolder {
    public final B1.Q_2 target;
    public final c5.m_2 owner;

    public ConfigHolder(c5.m_2 owner) {
        target = (B1.Q_2) owner.a.e;
        this.owner = owner;
    }
}
