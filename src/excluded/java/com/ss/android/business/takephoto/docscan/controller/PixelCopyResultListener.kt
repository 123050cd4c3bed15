/*
 * Handles the asynchronous PixelCopy result for CapturePreviewTask and decides who owns the
 * bitmap. The bitmap goes to callback only when the copy succeeded and the controller still allows
 * preview. In every other case it is recycled and callback gets null.
 */
package com.ss.android.business.takephoto.docscan.controller

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.PixelCopy
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor

class PixelCopyResultListener(
    private val controller: WholePageDocScanController,
    private val bitmap: Bitmap,
    private val callback: (Bitmap?) -> Unit,
    private val captureRect: Rect
) : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * 成功且仍处于预览态时回传 bitmap；否则回收 bitmap 并回调 null。
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            // Preview may have been turned off while the copy was running, so the state is checked
            // again here instead of relying on the check made before the request.
            if (!controller.shouldEnablePreview()) {
                if (!bitmap.isRecycled) bitmap.recycle()
                DocScanMonitor.logInfo(
                    stage = "preview_capture",
                    status = "ignored",
                    metrics = mapOf(
                        "source" to "pixel_copy",
                        "reason" to "preview_disabled_after_capture"
                    )
                )
                callback(null)
            } else {
                callback(bitmap)
            }
        } else {
            bitmap.recycle()
            // The failure code and requested rect are logged together to relate each failure to
            // the region asked for.
            DocScanMonitor.logInfo(
                stage = "preview_capture",
                status = "fallback",
                metrics = mapOf(
                    "reason" to "pixel_copy_failed",
                    "result" to copyResult,
                    "rect" to captureRect.toString()
                )
            )
            callback(null)
        }
    }
}
