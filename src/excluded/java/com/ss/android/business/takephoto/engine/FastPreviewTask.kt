/*
 * Takes a fast shot by turning the newest cached YUV preview frame into a picture result instead
 * of running a full capture. If no usable snapshot comes out, the request and the failed snapshot
 * go to YuvCacheTask on the main executor, and that task takes over from there. The drop check
 * runs twice, once before any work and once before delivery.
 */
package com.ss.android.business.takephoto.engine

import android.os.SystemClock

/**
 * 快拍任务：从 YUV 缓存中取预览帧作为拍照结果返回，缓存未命中时回退到真拍。
 *
 * @param engine 相机引擎实例引用
 * @param cameraId 目标相机 ID
 * @param request 拍摄请求参数
 * @param callback 处理完成后的异步回调 (结果参数)
 */
internal class FastPreviewTask(
    private val engine: CameraXEngine,
    private val cameraId: Int,
    private val request: CameraShotRequest,
    private val callback: (CameraPictureResult) -> Unit,
) : Runnable {
    override fun run() {
        // When the capture is to be dropped, the task returns without ever invoking the callback.
        if (engine.shouldDropCapture(cameraId, request.traceId)) {
            return
        }
        // This time covers the whole task and feeds only the logged cost; the later timestamp is
        // the one handed to the snapshot builder.
        val startElapsedMs = SystemClock.elapsedRealtime()
        val previewRequest = CameraPreviewSnapshotRequest(
            reason = CameraPreviewSnapshotReason.FAST_SHOT,
            traceId = request.traceId,
            timeoutMs = request.fastShotTimeoutMs,
        )
        val captureRequestedAtElapsedMs = SystemClock.elapsedRealtime()
        // A missing frame and a frame that fails to build both end as a snapshot whose data is
        // null; a missing frame carries the error "camerax_yuv_cache_miss".
        val snapshot = engine.yuvFrameProvider.getLatestFrameAfter(Long.MIN_VALUE)
            ?.let { frame ->
                engine.buildPreviewSnapshot(
                    request = previewRequest,
                    frame = frame,
                    startElapsedMs = captureRequestedAtElapsedMs,
                )
            }
            ?: engine.buildFailedSnapshot("camerax_yuv_cache_miss")
        if (snapshot.data == null) {
            // 缓存未命中，回退到真拍
            logging.Logger.i(
                "CameraXEngine",
                "CameraX fast preview fallback to real capture, reason=${snapshot.errorMessage}, traceId=${request.traceId}",
            )
            // The callback is passed along, so from here YuvCacheTask is the one responsible for
            // answering.
            engine.mainExecutor.execute(
                YuvCacheTask(engine, cameraId, request, callback, snapshot),
            )
            return
        }
        // Checked again because building the snapshot takes time, and the capture may have been
        // dropped meanwhile.
        if (engine.shouldDropCapture(cameraId, request.traceId)) {
            return
        }
        logging.Logger.i(
            "CameraXEngine",
            "CameraX fast preview cache hit, cache_source=${snapshot.source.value}, " +
                    "width=${snapshot.width}, height=${snapshot.height}, rotation=${snapshot.rotation}, " +
                    "cost=${SystemClock.elapsedRealtime() - startElapsedMs}ms, " +
                    "traceId=${request.traceId}",
        )
        // Rotation comes from the snapshot, not from request.deviceRotation, and the result is
        // tagged FAST_PREVIEW.
        engine.deliverCaptureResult(
            cameraId = cameraId,
            result = CameraPictureResult(
                data = snapshot.data,
                rotation = snapshot.rotation,
                traceId = request.traceId,
                source = CameraShotSource.FAST_PREVIEW,
            ),
            callback = callback,
        )

    }
}
