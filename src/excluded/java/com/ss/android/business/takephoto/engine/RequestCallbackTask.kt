/*
 * Runnable that builds a snapshot from the request and the result of the frame processor's
 * now(Long.MIN_VALUE), then always hands it to the callback.
 */
package com.ss.android.business.takephoto.engine

internal class RequestCallbackTask(
    private val callback: (CameraPreviewSnapshotResult?) -> Unit,
    private val engine: HCameraEngine,
    private val request: CameraPreviewSnapshotRequest
) : Runnable {
    override fun run() {
        callback.invoke(
            engine.buildSnapshot(
                request,
                engine.frameProcessor.now(Long.MIN_VALUE)
            )
        )
    }
}
