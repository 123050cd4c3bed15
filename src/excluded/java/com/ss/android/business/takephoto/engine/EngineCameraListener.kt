/*
 * Receives camera SDK events for one camera id and writes them into the engine's shared state and
 * listener list. Every callback except onPictureTaken first checks that the engine still treats
 * this id as current, so events from a replaced camera are dropped. An error raised before the
 * camera is open is only stored in openError. It is then reported as a warning if reopening fails,
 * and a successful open clears it. A picture result is matched with the engine's pending request
 * and callback.
 */
package com.ss.android.business.takephoto.engine

import android.graphics.PointF
import com.welsato.common.camera.sdk.CameraException
import com.welsato.common.camera.sdk.CameraInfo
import com.welsato.common.camera.sdk.CameraListener
import com.welsato.common.camera.sdk.PictureResult
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.storage.PhotoSearchPreferences
import logging.Logger
import org.json.JSONObject

class EngineCameraListener(
    private val engine: HCameraEngine,
    private val cameraId: String,
) : CameraListener() {
    override fun onCameraOpened(options: CameraInfo) {
        if (!engine.isCurrentCamera(cameraId)) return
        engine.cameraOpen = true
        engine.openError = null
        engine.listeners.forEach { it.onCameraReady() }
    }

    override fun onCameraError(exception: CameraException) {
        if (!engine.isCurrentCamera(cameraId)) return
        // Once the camera is open, an error goes to listeners at once and the focus mode is reset
        // on the main thread. Before that, only its reason is kept.
        if (engine.cameraOpen) {
            ExtensionUtils.runOnMain({ engine.cameraView().cameraDevice.resetFocusMode() }, null)
            engine.listeners.forEach { it.onCameraError(cameraId, exception.message, exception.reason) }
            return
        }
        engine.openError = exception.reason
        Logger.i(
            "HCameraEngine",
            "HCamera open attempt error, wait retry result, reason=${exception.reason}, error=${exception.message}"
        )
    }

    override fun onCameraReOpenFailed() {
        if (!engine.isCurrentCamera(cameraId)) return
        engine.cameraOpen = false
        engine.listeners.forEach { it.onCameraWarning(cameraId, "HCamera open failed", engine.openError) }
    }

    override fun onCameraClosed() {
        if (!engine.isCurrentCamera(cameraId)) return
        engine.cameraOpen = false
        engine.focusObserving = false
        engine.trackEvent("camera_released")
        engine.openError = null
        engine.reportFocus("hcamera_closed", reset = false)
        engine.resetTracking("hcamera_closed")
        engine.previewState.setPreviewState(false)
        engine.listeners.forEach { it.onPreviewStopped() }
    }

    override fun onPictureTaken(result: PictureResult) {
        if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)) {
            PhotoSearchPreferences.debugTakePhotoSizePref = JSONObject().also {
                it.put("debugTakePhotoSizeJson", result.size.toString())
            }.toString()
        }
        // Request and callback are read and cleared before the callback runs, so a second picture
        // result finds nothing pending. There is no camera-id check here.
        val request = engine.pendingRequest
        val callback = engine.pendingCallback
        engine.pendingRequest = null
        engine.pendingCallback = null
        Logger.i(
            "HCameraEngine",
            "HCamera real capture result, width=${result.size?.width ?: 0}, height=${result.size?.height ?: 0}, bytes=${result.data?.size ?: 0}, traceId=${request?.traceId.orEmpty()}"
        )
        callback?.invoke(
            CameraPictureResult(
                data = result.data,
                rotation = result.rotation,
                traceId = request?.traceId.orEmpty(),
                shotSource = CameraShotSource.REAL_CAPTURE,
            )
        )
    }

    override fun onFocusEnd(success: Boolean, point: PointF) {
        if (!engine.isCurrentCamera(cameraId)) return
        // A focus end that arrives while the observation window is still watching is passed to it
        // as a late callback, and observation ends.
        if (engine.focusObserving) {
            engine.focusWindow?.onLateCallback(success)
            engine.focusObserving = false
        }
        // A failed focus reports a failure reason, and reset is passed only on success.
        engine.reportFocus(if (success) null else "hcamera_focus_failed", reset = success)
    }
}
