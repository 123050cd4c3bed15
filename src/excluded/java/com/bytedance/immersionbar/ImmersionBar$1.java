package com.bytedance.immersionbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Iterator;
import java.util.Map;

/**
 * Lifecycle observer tied to one ImmersionBar. On destroy it removes matching entries from the
 * shared instances map.
 */
class ImmersionBar$1 implements LifecycleObserver {
    public final ImmersionBar immersionBar;

    public ImmersionBar$1(ImmersionBar immersionBar) {
        this.immersionBar = immersionBar;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void handleDestroy() {
        final ImmersionBar instance = immersionBar;
        Map<String, ImmersionBar> instances = ImmersionBar.instances;
            // Removing through the iterator avoids the ConcurrentModificationException that a
            // map.remove inside this loop would throw.
            Iterator<Map.Entry<String, ImmersionBar>> it = instances.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ImmersionBar> entry = it.next();
                // This matches any key that contains the tag, including a key equal to it, so keys
                // built by extending the tag are dropped too.
                if (entry.getKey().contains(instance.tag) || entry.getKey().equals(instance.tag)) {
                    it.remove();
                }
            }
    }
}
