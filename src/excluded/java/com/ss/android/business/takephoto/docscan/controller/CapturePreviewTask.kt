/*
 * Captures the part of the camera preview that lies under targetView as a bitmap and passes it to
 * callback, which gets null whenever any step fails. When run, it checks the preview state and
 * targetView size. Only for the HCAMERA engine type does it then find a SurfaceView, map
 * targetView into that surface's coordinates, size a bitmap whose longest side is at most 1280 and
 * start an asynchronous PixelCopy. That result arrives later through PixelCopyResultListener on
 * the controller's main handler; every other path calls callback at once.
 */
package com.ss.android.business.takephoto.docscan.controller

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.welsato.common.camera.sdk.CameraView
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.business.takephoto.engine.CameraEngineType

/**
 * HCAMERA 引擎下通过 PixelCopy 从预览 SurfaceView 截取 targetView 对应的区域；
 * 任一前置条件不满足（非预览态、尺寸无效等）都回调 null。
 */
class CapturePreviewTask(
    private val controller: WholePageDocScanController,
    private val targetView: ViewGroup,
    private val callback: (Bitmap?) -> Unit
) : Runnable {
    override fun run() {
        // Checked first, so a capture asked for while preview is off, or before targetView has
        // been laid out, returns null at once.
        if (!controller.shouldEnablePreview() || targetView.width <= 0 || targetView.height <= 0) {
            callback(null)
            return
        }
        // Any other engine type, or a null provider result, skips the whole capture and falls
        // through to the null callback at the end.
        val type = controller.cameraEngineProvider()?.type
        if (type == CameraEngineType.HCAMERA) {
            val previewRoot: View? = controller.cameraPreviewRootProvider()
            // 使用 CameraView 内部持有的实际 SurfaceView 做 window 坐标变换。
            val source: SurfaceView? = when (previewRoot) {
                is CameraView -> {
                    val preview = previewRoot.cameraPreview
                    preview?.surfaceView as? SurfaceView
                }

                is SurfaceView -> previewRoot
                else -> null
            }
            // 将 targetView 坐标系映射到 SurfaceView 坐标系，用于 PixelCopy srcRect。
            var srcRect: Rect? = null
            // Both arrays hold window coordinates, so subtracting the surface origin gives
            // targetView's offset inside the surface; the edges are then clamped to the surface.
            // E.g. a 1080x1920 surface at (0,100) and a 1000x800 target at (20,300) give
            // Rect(20,200,1020,1000).
            if (source != null && source.width > 1 && source.height > 1 && targetView.width > 1 && targetView.height > 1) {
                val surfaceLoc = IntArray(2)
                val viewLoc = IntArray(2)
                source.getLocationInWindow(surfaceLoc)
                targetView.getLocationInWindow(viewLoc)
                val srcLeft = (viewLoc[0] - surfaceLoc[0]).coerceAtLeast(0)
                val srcTop = (viewLoc[1] - surfaceLoc[1]).coerceAtLeast(0)
                val srcRight = (viewLoc[0] + targetView.width - surfaceLoc[0]).coerceAtMost(source.width)
                val srcBottom = (viewLoc[1] + targetView.height - surfaceLoc[1]).coerceAtMost(source.height)
                // If targetView lies wholly outside the surface, clamping leaves an empty rect,
                // srcRect stays null and the fallback log below runs.
                if (srcRight > srcLeft && srcBottom > srcTop) {
                    srcRect = Rect(srcLeft, srcTop, srcRight, srcBottom)
                }
            }
            if (source != null && srcRect != null && srcRect.width() > 1 && srcRect.height() > 1) {
                val sw = srcRect.width()
                val sh = srcRect.height()
                val maxSide = maxOf(sw, sh)
                // 最长边限制在 1280 像素以内
                val (targetW, targetH) = if (maxSide <= 1280) {
                    sw to sh
                } else {
                    val ratio = 1280f / maxSide
                    (sw * ratio).toInt().coerceAtLeast(1) to (sh * ratio).toInt().coerceAtLeast(1)
                }
                val pixelBitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
                try {
                    // From here the listener owns pixelBitmap and recycles it on failure; it runs
                    // on the controller's main handler.
                    PixelCopy.request(
                        source, srcRect, pixelBitmap,
                        PixelCopyResultListener(
                            controller = controller,
                            bitmap = pixelBitmap,
                            callback = callback,
                            captureRect = srcRect
                        ),
                        controller.mainHandler
                    )
                } catch (t: Throwable) {
                    // A thrown request means the listener will never run, so the bitmap is freed
                    // and null reported here.
                    pixelBitmap.recycle()
                    DocScanMonitor.logError(
                        t, "preview_capture",
                        mapOf("source" to "pixel_copy")
                    )
                    callback(null)
                }
                // Returns so the trailing null callback does not fire while the copy is still
                // pending.
                return
            }
            // Records the surface, target and preview-root sizes so an unusable rect can be
            // traced.
            DocScanMonitor.logInfo(
                stage = "preview_capture",
                status = "fallback",
                metrics = mapOf(
                    "reason" to "invalid_capture_rect",
                    "preview" to "${source?.javaClass?.simpleName}:${source?.width}x${source?.height}",
                    "target" to "${targetView.width}x${targetView.height}",
                    "camera" to "${controller.cameraPreviewRootProvider()?.width}x${controller.cameraPreviewRootProvider()?.height}"
                )
            )
        }
        callback(null)
    }
}
