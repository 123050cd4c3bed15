/*
 * Runnable that fails a pending preview snapshot on timeout, but only if that same registration is
 * still pending in the engine.
 */
package com.ss.android.business.takephoto.engine

import java.util.concurrent.atomic.AtomicReference

internal class CameraXNextFrameTimeoutTask(
    private val engine: CameraXEngine,
    private val pending: CameraXEngine.PendingPreviewSnapshot,
    private val callback: (CameraPreviewSnapshotResult?) -> Unit
) : Runnable {
    override fun run() {
        val ref: AtomicReference<CameraXEngine.PendingPreviewSnapshot?> =
            engine.pendingPreviewSnapshot

        val expectRegistration: CameraXEngine.PendingPreviewSnapshot? = pending
        while (true) {
            // Claims the registration atomically. If another path has already cleared or replaced
            // it, the task returns so it does not deliver a second result.
            if (ref.compareAndSet(expectRegistration, null)) break
            if (ref.get() !== expectRegistration) return
        }
        callback.invoke(engine.buildFailedSnapshot("camerax_next_frame_timeout"))
    }
}
