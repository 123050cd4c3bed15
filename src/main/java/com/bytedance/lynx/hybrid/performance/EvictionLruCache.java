/*
 * Android LruCache that calls an optional listener with the key and old value when an entry is
 * evicted to stay within maxSize. Removal through remove or through replacement by put passes
 * evicted as false, which skips the listener.
 */
package com.bytedance.lynx.hybrid.performance;

import android.util.LruCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EvictionLruCache<K, V> extends LruCache<K, V> {
    public final Function2<K, V, Unit> evictionListener;

    public EvictionLruCache(Function2 evictionListener, int maxSize) {
        super(maxSize);
        this.evictionListener = evictionListener;
    }

    @Override
    public final void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (evicted) {
            Function2<K, V, Unit> listener = this.evictionListener;
            if (listener != null) {
                listener.invoke(key, oldValue);
            }
        }
    }
}
