/*
 * Runnable that forwards one captured lifecycle event to the engine's lifecycle handler when run.
 */
package com.ss.android.business.takephoto.engine

import androidx.lifecycle.Lifecycle

internal class LifecycleEventTask(
    private val engine: CameraXEngine,
    private val event: Lifecycle.Event
) : Runnable {
    override fun run() {
        engine.handleLifecycleEvent(event)
    }
}
