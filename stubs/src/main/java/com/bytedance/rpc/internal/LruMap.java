// Stand-in for the RPC SDK's LRU map (outside SDK, not served by any registry): the class cache
// of TypeUtils, which drops the least recently used entry past its maximum size.
package com.bytedance.rpc.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruMap(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
