package com.ss.android.business.takephoto.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle that its owner page moves by hand with dispatch(), so observers follow the page's
 * own visibility rather than the fragment's.
 */
class LifecycleEventDispatcher : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle
        get() = registry

    fun dispatch(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}
