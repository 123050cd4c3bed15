/*
 * A lifecycle owner whose state moves only when callers pass events to handleEvent. Observers
 * added to registry, such as the preview monitors', follow those events.
 */
package com.ss.android.business.takephoto.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class CameraPreviewLifecycleOwner : LifecycleOwner {
    /**
     * Starts at INITIALIZED, so observers receive no events until handleEvent is called.
     */
    val registry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.INITIALIZED
    }

    fun handleEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }

    override val lifecycle: Lifecycle
        get() = registry
}
