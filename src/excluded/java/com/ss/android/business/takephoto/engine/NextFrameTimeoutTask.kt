/*
 * Runnable that fails a pending capture on timeout, but only if that same capture is still the
 * engine's pending one.
 */
package com.ss.android.business.takephoto.engine

import java.util.concurrent.atomic.AtomicReference

internal class NextFrameTimeoutTask(
    private val engine: HCameraEngine,
    private val pending: HCameraEngine.PendingCapture,
    private val callback: (CameraPictureResult?) -> Unit
) : Runnable {
    override fun run() {
        val captureRef: AtomicReference<HCameraEngine.PendingCapture?> = engine.pendingCapture
        val pendingExpected: HCameraEngine.PendingCapture = pending
        while (true) {
            // Clears the slot only while it still holds this capture. A changed slot means another
            // path owns the result, so the task returns.
            if (captureRef.compareAndSet(pendingExpected, null)) break
            if (captureRef.get() !== pendingExpected) return
        }
        callback.invoke(engine.buildFailure("hcamera_next_frame_timeout"))
    }
}
