/*
 * Builds objects by reflection from class names and keeps them in a static concurrent map, so
 * later calls with the same name get the same object.
 */
package reflection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Lazily creates one instance per class name and caches it.
public final class InstanceCache {
    public static volatile Map<String, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(String className) {
        try {
            // The cast is unchecked, so a wrong T is not caught here and fails at the caller.
            @SuppressWarnings("unchecked")
            T instance = (T) instances.get(className);
            if (instance == null) {
                // The lock and the second lookup stop two racing threads from each building an
                // instance for the same name.
                synchronized (InstanceCache.class) {
                    instance = (T) instances.get(className);
                    if (instance == null) {
                        Class<?> clazz = Class.forName(className);
                        // newInstance needs an accessible no-argument constructor.
                        instance = (T) clazz.newInstance();
                        instances.put(className, instance);
                    }
                }
            }
            return instance;
        } catch (Exception e) {
            return null;
        }
    }
}
