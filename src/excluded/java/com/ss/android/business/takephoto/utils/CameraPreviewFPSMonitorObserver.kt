/*
 * Reports camera preview frame statistics once, when the observed lifecycle first reaches pause,
 * stop or destroy. It reads the start time, reported flag and blackScreenCount held by
 * CameraPreviewFPSMonitor, derives an average rate, and sends it to Logger and to a
 * camera_preview_fps_monitor_result stability event.
 */
package com.ss.android.business.takephoto.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.commonbusiness.context.track.logDevFeatureStability
import logging.Logger

class CameraPreviewFPSMonitorObserver(
    private val monitor: CameraPreviewFPSMonitor,
    private val lifecycleOwner: CameraPreviewLifecycleOwner
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 1. 只有在生命周期结束时上报
        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
            // The atomic flag lets only the first of ON_PAUSE, ON_STOP or ON_DESTROY report; later
            // events skip to the destroy check.
            if (monitor.reported.compareAndSet(false, true)) {
                val endTime = System.currentTimeMillis()
                val duration = endTime - monitor.startTimeMillis
                val totalFrames = monitor.blackScreenCount.get()
                // For example, 90 frames over 3000 ms gives 30.00; a duration of zero or less
                // yields 0.0 rather than dividing.
                val avgFps = if (duration > 0) totalFrames * 1000.0 / duration else 0.0

                Logger.INSTANCE.i("CameraPreviewFPSMonitor", ">>> [METRIC] Reporting FPS on lifecycle end. " + "Total Duration: ${duration}ms, Final Frames: $totalFrames, Avg FPS: %.2f".format(avgFps))

                logDevFeatureStability("camera_preview_fps_monitor_result") {
                    put("page", monitor.page)
                    monitor.cameraTypeProvider()?.value?.let { put("item_type", it) }
                    put("duration", duration)
                    put("count", totalFrames)
                    put("content", "%.2f".format(avgFps))
                }
            }
        }

        // This check runs on every ON_DESTROY, whether or not this call set the reported flag.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner.lifecycle.c(this)
        }
    }
}
