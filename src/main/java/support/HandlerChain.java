/*
 * A link of a message field description: a property type bound to a value (bind), or a value
 * wrapped with a field index (wrap). Registered chains are kept in order of registration.
 */
package support;

import java.util.ArrayList;
import java.util.List;

public final class HandlerChain {
    public static final List<HandlerChain> registered = new ArrayList<>();

    public final Class<?> type;
    public final Object inner;
    public final int index;

    private HandlerChain(Class<?> type, Object inner, int index) {
        this.type = type;
        this.inner = inner;
        this.index = index;
    }

    public static HandlerChain bind(Class<?> type, Object inner) { return new HandlerChain(type, inner, 0); }

    public static HandlerChain wrap(Object inner, int index) { return new HandlerChain(null, inner, index); }

    public static synchronized void register(HandlerChain chain) { registered.add(chain); }
}
