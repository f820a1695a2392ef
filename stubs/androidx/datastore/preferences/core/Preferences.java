/* Stand-in for DataStore's Preferences (datastore-preferences is not on the class path): only its nested Key. */
package androidx.datastore.preferences.core;

public class Preferences {
    /* Stand-in for Preferences.Key: a preference name; keys are equal by name. */
    public static class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) { return o instanceof Key && ((Key) o).name.equals(name); }

        @Override
        public int hashCode() { return name.hashCode(); }
    }
}
