/*
 * Runnable that falls back to capturing an image unless the engine drops the capture for this
 * index and trace id. It passes on the cached result's error message, or a default message when
 * that is null.
 */
package com.ss.android.business.takephoto.engine

internal class YuvCacheTask(
    private val engine: CameraXEngine,
    private val index: Int,
    private val request: CameraShotRequest,
    private val callback: (CameraPreviewSnapshotResult?) -> Unit,
    private val result: CameraPreviewSnapshotResult
) : Runnable {
    override fun run() {
        if (!engine.shouldDropCapture(index, request.traceId)) {
            val errorMessage = result.errorMessage ?: "camerax_yuv_cache_failed"
            engine.captureImage(request, index, callback, errorMessage)
        }
    }
}
