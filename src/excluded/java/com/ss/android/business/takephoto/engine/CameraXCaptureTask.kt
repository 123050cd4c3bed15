/*
 * Runnable that takes the newest cached YUV frame from the engine, builds a preview snapshot from
 * it, or a failed snapshot when there is none, and passes the result to the callback once per run,
 * on the running thread.
 */
package com.ss.android.business.takephoto.engine

import android.os.SystemClock

/**
 * 抓取任务：获取最新帧并生成预览快照
 */
internal class CameraXCaptureTask(
    val engine: CameraXEngine,
    val request: CameraPreviewSnapshotRequest,
    val callback: (CameraPreviewSnapshot) -> Unit
) : Runnable {
    override fun run() {
        // Taken before the frame lookup, so the time spent fetching the frame counts toward this
        // capture.
        val captureStartUptimeMillis = SystemClock.elapsedRealtime()
        // Long.MIN_VALUE is the lowest bound that can be passed.
        val yuvData = engine.yuvFrameProvider.getLatestFrameAfter(Long.MIN_VALUE)
        val snapshot = if (yuvData == null) {
            // 无帧数据时返回失败快照
            engine.buildFailedSnapshot("camerax_yuv_cache_miss")
        } else {
            engine.buildPreviewSnapshot(request, yuvData, captureStartUptimeMillis)
        }
        callback(snapshot)
    }
}
