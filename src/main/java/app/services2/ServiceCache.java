/*
 * Holds the process-wide caches the locator fills, namely single instances and implementation sets
 * keyed by interface name. It also records the names known to have no hardcoded implementation of
 * each kind, so lookups skip rebuilding them.
 */
package app.services2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 运行期实例缓存：key 是接口 Class 名，value 是单实例或实例集合。
 */
public final class ServiceCache {
    public final Map<String, Object> instances = new ConcurrentHashMap<String, Object>();
    public final Set<String> setNames = Collections.synchronizedSet(new HashSet<String>());

    /**
     * 没有硬编码实现的接口名（单实例），初始容量 50。
     */
    public final Map<String, Integer> missingInstances = new ConcurrentHashMap<String, Integer>(50);

    public final Map<String, Set<Object>> instanceSets = new ConcurrentHashMap<String, Set<Object>>();
    public final Set<String> pendingNames = Collections.synchronizedSet(new HashSet<String>());
    /**
     * 没有硬编码实现的接口名（多实例），初始容量 50。
     */
    public final Map<String, Integer> missingSets = new ConcurrentHashMap<String, Integer>(50);

    /**
     * A plain put with no check; the locator calls it while holding the instanceSets lock, after
     * finding no stored set.
     */
    public final void putSet(String name, Set<Object> impls) {
        instanceSets.put(name, impls);
    }

    public static final class ServiceCacheHolder {
        public static final ServiceCache instance = new ServiceCache();
    }
}
