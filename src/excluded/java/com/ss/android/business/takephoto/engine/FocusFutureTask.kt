/*
 * Runnable that waits on a focus metering future and turns the outcome into an AutoFocusResult. It
 * reports success to the observation window, then delivers the result only if its callback is
 * still the engine's pending focus callback.
 */
package com.ss.android.business.takephoto.engine

import androidx.camera.core.FocusMeteringResult
import com.google.common.util.concurrent.ListenableFuture

internal class FocusFutureTask(
    private val engine: CameraXEngine,
    private val observation: ObservationWindow,
    private val callback: (AutoFocusResult?) -> Unit,
    private val future: ListenableFuture<*>
) : Runnable {
    override fun run() {
        // get() blocks until the future completes. A failed future or a result that is not a
        // FocusMeteringResult is caught here and becomes an exception result.
        val meteringResult = runCatching { future.get() as FocusMeteringResult }
        val error = meteringResult.exceptionOrNull()
        val autoFocusResult =
            if (error == null) {
                val success = meteringResult.getOrThrow().isFocusSuccessful
                AutoFocusResult(success, if (success) null else "camerax_focus_failed")
            } else {
                AutoFocusResult(false, error.message ?: "camerax_focus_exception")
            }
        observation.onLateCallback(autoFocusResult.success)
        val callbackRef = engine.pendingFocusCallback
        val callbackValue = callback
        // Only the caller that clears the pending callback delivers the result
        while (!callbackRef.compareAndSet(callbackValue, null)) {
            if (callbackRef.get() !== callbackValue) {
                return
            }
        }
        callback.invoke(autoFocusResult)
    }
}
