/*
 * The camera APIs' registrar: keeps the instances both sides refer to by identifier (Dart-made ones
 * under Dart's identifiers, host-made ones from 65536 up) and the codec that carries them.
 */
package app.shim;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class CodecFactory {
    public final Context context;
    /** Owner the cameras are bound to: the host when it has a lifecycle, else null. */
    public final LifecycleOwner lifecycleOwner;
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextIdentifier = 65536;
    private final DefaultCodec codec = new DefaultCodec(this);

    public CodecFactory(Context context) {
        this.context = context;
        this.lifecycleOwner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    }

    public DefaultCodec getCodec() { return codec; }

    /** Registers an instance the Dart side created under its identifier. */
    public synchronized void add(Object instance, long identifier) {
        if (instances.containsKey(identifier)) throw new IllegalArgumentException("Identifier in use: " + identifier);
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    /** The identifier of an instance, registering a host-made one on first sight. */
    public synchronized long identifier(Object instance) {
        Long id = identifiers.get(instance);
        if (id == null) add(instance, id = nextIdentifier++);
        return id;
    }

    public synchronized Object instance(long identifier) {
        Object o = instances.get(identifier);
        if (o == null) throw new IllegalStateException("No instance with identifier " + identifier);
        return o;
    }

    /** An argument that names an instance: the instance itself, or its identifier as a number. */
    public Object resolve(Object arg) {
        return arg instanceof Long || arg instanceof Integer ? instance(((Number) arg).longValue()) : arg;
    }
}
