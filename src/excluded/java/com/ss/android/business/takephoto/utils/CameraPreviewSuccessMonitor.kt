/*
 * Counts a camera preview attempt as soon as a monitor is built, and later reports whether that
 * preview succeeded. Construction logs the attempt event, stamps the start time and hands a
 * CameraPreviewSuccessMonitorObserver to the preview lifecycle owner. That observer reads
 * reported, frameCount and startTimeMillis, and finishes through reportResult.
 */
package com.ss.android.business.takephoto.utils

import com.welsato.common.track.LogParams
import com.ss.android.business.takephoto.engine.CameraEngineType
import com.ss.commonbusiness.context.track.logDevFeatureStability
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger

class CameraPreviewSuccessMonitor(
    lifecycleOwner: CameraPreviewLifecycleOwner,
    val page: String,
    val cameraTypeProvider: () -> CameraEngineType?,
) {
    val reported = AtomicBoolean(false)
    val frameCount = AtomicInteger(0)
    /**
     * This is set at construction, and the observer measures duration from here, so it is when the
     * monitor was built, not when a frame arrived.
     */
    val startTimeMillis = System.currentTimeMillis()

    init {
        Logger.INSTANCE.i(TAG, "New monitor instance created. Monitoring started.")
        // 1. 记录入口 (分母)
        Logger.INSTANCE.i(TAG, ">>> [METRIC] Event: camera_preview_attempt (Denominator)")
        logDevFeatureStability("camera_preview_monitor_attempt", true) {
            put("page", page)
            cameraTypeProvider()?.value?.let { put("item_type", it) }
        }
        lifecycleOwner.registry.a(CameraPreviewSuccessMonitorObserver(this, lifecycleOwner))
    }

    /**
     * Emits camera_preview_monitor_result with success as "1" or "0". addParam runs last inside
     * the same builder, so a caller can attach extra keys such as a frame count.
     */
    fun reportResult(duration: Long, success: Boolean, addParam: (LogParams.() -> Unit)?) {

        logDevFeatureStability("camera_preview_monitor_result", true) {
            put("page", page)
            cameraTypeProvider()?.value?.let { put("item_type", it) }
            put("duration", duration)
            put("success", if (success) "1" else "0")
            addParam?.invoke(this)
        }
    }

    companion object {
        const val TAG = "CameraPreviewSuccessMonitor"
        const val FRAME_LIMIT = 30
    }
}
