/*
 * Deferred task that builds a result from a stored preview frame and hands it to the pending
 * capture's callback.
 */
package com.ss.android.business.takephoto.engine

internal class PendingFrameTask(
    private val pending: HCameraEngine.PendingCapture,
    private val engine: HCameraEngine,
    private val frame: CameraPreviewFrame,
) : () -> Unit {
    override fun invoke() {
        pending.callback(engine.buildResult(pending.traceId, frame))
    }
}
