/*
 * Closes a CameraPreviewSuccessMonitor session as a failure when the preview lifecycle pauses,
 * stops or is destroyed. Every event is logged first, and the monitor's reported flag decides
 * whether this observer may report.
 */
package com.ss.android.business.takephoto.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class CameraPreviewSuccessMonitorObserver(
    private val monitor: CameraPreviewSuccessMonitor,
    private val lifecycleOwner: CameraPreviewLifecycleOwner
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.INSTANCE.i(CameraPreviewSuccessMonitor.TAG, "onStateChanged: ${event.name}")
        when (event) {
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                // Only the caller that flips reported from false to true reports, so this observer
                // yields at most one failure, and none once reported is already true.
                if (monitor.reported.compareAndSet(false, true)) {
                    val endTime = System.currentTimeMillis()
                    val duration = endTime - monitor.startTimeMillis
                    val finalFrameCount = monitor.frameCount.get()

                    Logger.INSTANCE.w(CameraPreviewSuccessMonitor.TAG, "Fragment destroyed before reaching ${CameraPreviewSuccessMonitor.FRAME_LIMIT} frames for ${event.name}")
                    Logger.INSTANCE.w(CameraPreviewSuccessMonitor.TAG, ">>> [METRIC] Event: camera_preview_failure, final_frames: $finalFrameCount, duration: ${duration}ms, reason: ${event.name}")

                    // The failure carries the frames counted so far and the event name, for
                    // example 12 frames, ON_STOP and 800 ms.
                    monitor.reportResult(duration, false) {
                        put("count", finalFrameCount)
                        put("error_message", event.name)
                    }
                }
            }

            else -> {}
        }


        // ON_PAUSE and ON_STOP stop here, and only ON_DESTROY goes on to call c with this
        // observer.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner.lifecycle.c(this)
        }
    }
}
