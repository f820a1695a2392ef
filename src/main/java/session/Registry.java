/* A stream update registry and the owner whose tags and listeners it uses. */
package session;

import java.util.ArrayList;
import java.util.List;

public final class Registry {
    public final Owner owner;

    public Registry(Owner owner) { this.owner = owner; }

    public static final class Owner {
        public final Metadata tags = new Metadata();
        public final List<Object> listeners = new ArrayList<>();

        public void register(Object listener) { listeners.add(listener); }

        public void unregister(Object listener) { listeners.remove(listener); }
    }
}
