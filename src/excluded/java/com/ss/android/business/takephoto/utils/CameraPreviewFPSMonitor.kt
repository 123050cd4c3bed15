/*
 * Ties a monitor to a CameraPreviewLifecycleOwner. Its constructor registers an inner observer on
 * the owner's registry. When the destroy event arrives, the observer detaches itself and marks the
 * monitor as reported.
 */
package com.ss.android.business.takephoto.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.business.takephoto.engine.CameraEngineType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class CameraPreviewFPSMonitor(
    lifecycleOwner: CameraPreviewLifecycleOwner,
    private val page: String,
    private val cameraTypeProvider: () -> CameraEngineType
) {
    companion object
    /**
     * Starts false and is set to true once the observed lifecycle is destroyed.
     */
    private val reported = AtomicBoolean(false)

    private val blackScreenCount = AtomicInteger(0)
    /**
     * Wall-clock time taken when the monitor is constructed.
     */
    private val startTimeMillis = System.currentTimeMillis()
    init {
        lifecycleOwner.registry.addObserver(CameraPreviewFPSObserver())
    }

    inner class CameraPreviewFPSObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing inside the callback stops the registry from holding this observer, and
                // with it the enclosing monitor, after destroy.
                source.lifecycle.removeObserver(this)
                reported.set(true)
            }
        }
    }
}
