/*
 * Insertion-ordered LinkedHashMap that drops its eldest entry once an insert pushes the size past
 * limit, calling any RemoveListener before the removal.
 */
package com.bytedance.helios.common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LimitedLinkedMap<K, V> extends LinkedHashMap<K, V> {

    private final int limit;
    private RemoveListener<K, V> onRemoveListener;

    public int getLimit() {
        return limit;
    }

    /**
     * constructor
     *
     * @param limit maximum number of entries
     */
    public LimitedLinkedMap(final int limit) {
        this.limit = limit;
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    public V pop(K key) {
        V result = get(key);
        remove(key);
        return result;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // With limit 2, a third put makes the size 3 and evicts the first entry; with limit 0, the
        // entry just added is evicted.
        boolean remove = size() > limit;
        if (remove && onRemoveListener != null) {
            onRemoveListener.onRemove(eldest);
        }
        return remove;
    }

    public void setOnRemoveListener(RemoveListener<K, V> onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    public interface RemoveListener<K, V> {
        void onRemove(Map.Entry<K, V> first);
    }

}
