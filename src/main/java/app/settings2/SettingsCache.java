/*
 * Process-wide cache that holds one object per class. getOrCreate returns a cached value without
 * locking. On a miss it re-checks under the class-wide lock and calls the given factory. A null
 * factory result is returned but not stored, so the next call asks the factory again.
 */
package app.settings2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SettingsCache 无第三方依赖简单缓存器
 */
public final class SettingsCache {
    public static final ConcurrentHashMap<Class<?>, Object> CACHE = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getOrCreate(Class<T> clazz, SettingsFactory factory) {
        Object cached = CACHE.get(clazz);
        if (cached == null) {
            synchronized (SettingsCache.class) {
                cached = CACHE.get(clazz);
                if (cached == null) {
                    // The factory runs while holding the SettingsCache.class lock, so all
                    // creations run one at a time. Because the lock is reentrant, a factory that
                    // calls getOrCreate on the same thread does not deadlock.
                    cached = factory.create(clazz);
                    if (cached != null) {
                        CACHE.put(clazz, cached);
                    }
                }
            }
        }
        return (T) cached;
    }
}
