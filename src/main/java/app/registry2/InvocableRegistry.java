/*
 * Looks up a handler by name in a shared concurrent map and runs it; unknown names yield null.
 */
package app.registry2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InvocableRegistry {
    public static final Map<String, Invocable> handlers = new ConcurrentHashMap<>();

    public static Object invoke(String name, List<Object> p) {
        Invocable h = handlers.get(name);
        return h == null ? null : h.invoke(p);
    }
}
