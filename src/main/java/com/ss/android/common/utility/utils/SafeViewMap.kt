/*
 * A WeakHashMap keyed by views that clears itself and drops its observer once the lifecycle
 * reaches ON_DESTROY.
 */
package com.ss.android.common.utility.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.WeakHashMap

class SafeViewMap<T>(val lifecycle: Lifecycle) : WeakHashMap<View, T>() {

    init {
        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@SafeViewMap.clear()
                lifecycle.removeObserver(this)
            }
        })
    }
}
