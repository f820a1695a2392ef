/* Parameters of one carrier login request, by name. */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

public class ParamBundle {
    /**
     * One map holds values of every type, and each typed getter checks the stored value's class. A
     * key written with putString and read with getInt therefore yields the default, not a
     * conversion.
     */
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Unlike the other getters this casts directly. A missing key gives null, and a value that is
     * not a byte[] throws ClassCastException.
     */
    public byte[] getRaw(String key) { return (byte[]) values.get(key); }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key, String def) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : def;
    }

    /**
     * True only when a Boolean true is stored. A missing key or any other type gives false.
     */
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }

    private final Trace trace = new Trace();

    public int getInt(String key, int def) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public Trace getTrace() { return trace; }

    /** What went wrong during the request, for its log. */
    public static final class Trace {
        /**
         * A copy-on-write list, so errors can be added while the list is being iterated.
         */
        public final java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /**
     * Only a stored Long matches. A missing key, or an Integer stored under it, gives 0.
     */
    public long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : 0L;
    }
    public void putLong(String key, long value) { values.put(key, value); }
}
