/*
 * Lifecycle observer whose onDestroy method is called when the observed lifecycle reaches
 * ON_DESTROY.
 */
package com.fenrozo.common.popqueue

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PopTaskDestroyObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
