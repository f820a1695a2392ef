/* Object encoder: writes each instance field of a message into the context map, by field name. */
package camerax.setup;

import encoding.MessageHandler;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

abstract class FieldEncoder implements MessageHandler {
    @Override
    @SuppressWarnings("unchecked")
    public void handle(Object candidate, Object context) {
        for (Field f : candidate.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            try {
                ((Map<String, Object>) context).put(f.getName(), f.get(candidate));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
