/*
 * Handles the outcome of a fast preview snapshot for one shot request. If the snapshot has bytes,
 * they go straight to the callback, marked as a fast preview. Otherwise the request and callback
 * are parked on the engine and a real capture is started, whose result EngineCameraListener later
 * delivers.
 */
package com.ss.android.business.takephoto.engine

import logging.Logger

internal class TakePictureResultHandler(
    private val request: CameraShotRequest,
    private val callback: (CameraPictureResult) -> Unit,
    private val engine: HCameraEngine,
) : (CameraPreviewSnapshotResult) -> Unit {
    override fun invoke(result: CameraPreviewSnapshotResult) {
        val bytes = result.data
        if (bytes != null) {
            Logger.i(
                "HCameraEngine",
                "HCamera fast preview frame hit, cache_source=${result.source.value}, width=${result.width}, height=${result.height}, rotation=${result.rotation}, traceId=${request.traceId}"
            )
            callback(
                CameraPictureResult(
                    data = bytes,
                    rotation = result.rotation,
                    traceId = request.traceId,
                    shotSource = CameraShotSource.FAST_PREVIEW,
                )
            )
        } else {
            Logger.i(
                "HCameraEngine",
                "HCamera fast preview fallback to real capture, reason=${result.errorMessage}, traceId=${request.traceId}"
            )
            val previewView = engine.previewView()
            // Posting to the preview view runs the fallback on that view's thread, and the pending
            // fields are set before takePicture so that onPictureTaken can find them.
            previewView.post {
                engine.pendingRequest = request
                engine.pendingCallback = callback
                engine.cameraView().cameraDevice.takePicture()
            }
        }
    }
}
