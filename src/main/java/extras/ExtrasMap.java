/* Extras that start as a copy of others and can be added to. */
package extras;

public final class ExtrasMap extends Extras {
    public ExtrasMap(Extras initial) {
        map.putAll(initial.map);
    }
}
