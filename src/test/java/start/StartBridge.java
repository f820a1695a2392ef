package start;

import java.lang.reflect.Method;

/** The game's side: Unity calls the town activity's public methods by name, as its Java bridge does. */
final class StartBridge {
    static void game(String method, String arg) throws Exception {
        Object town = StartDriver.town;
        for (Method m : town.getClass().getMethods()) {
            if (!m.getName().equals(method)) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 0) m.invoke(town);
            else if (p[0] == boolean.class) m.invoke(town, Boolean.parseBoolean(arg));
            else m.invoke(town, arg);
            return;
        }
        throw new NoSuchMethodException(method);
    }
}
