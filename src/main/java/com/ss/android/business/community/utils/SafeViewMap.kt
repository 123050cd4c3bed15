/*
 * A weak-keyed map from views to values that clears itself when its lifecycle reaches ON_DESTROY.
 */
package com.ss.android.business.community.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.WeakHashMap

class SafeViewMap<T>(val lifecycle: Lifecycle): WeakHashMap<View, T>() {
    init {
        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@SafeViewMap.clear()
                // Removing the observer after clearing stops the lifecycle from keeping this map
                // alive.
                lifecycle.removeObserver(this)
            }
        }
        lifecycle.addObserver(lifecycleObserver)
    }
}
