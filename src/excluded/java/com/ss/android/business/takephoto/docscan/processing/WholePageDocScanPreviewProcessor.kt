/*
 * Throttles live preview frames into whole-page document scans and passes the detected corner
 * points to an overlay view. Each requestViewCaptureIfNeeded call checks the enabled flag, the
 * preview interval and an atomic busy flag before it asks the caller's capture action for a
 * bitmap. processBitmap scans a non-null bitmap on Dispatchers.Default, updates the shared
 * counters and posts the result to the overlay on the main thread. Its finally block recycles the
 * bitmap and clears the busy flag. reportSessionStats sends the counters at most once per
 * instance.
 */
package com.ss.android.business.takephoto.docscan.processing

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.scan.DocScanSupport
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.business.takephoto.docscan.monitor.FullPageScanDevTracker
import com.ss.android.business.takephoto.docscan.ui.DocumentScanContainerView
import com.ss.android.common.utility.context.BaseApplication
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 实时预览扫描器
 *
 * 职责：
 * 1) 控频：按设定间隔触发扫描
 * 2) 防堆叠：同一时刻只允许一次扫描请求，用完即 recycle
 * 3) 回退：禁用或异常时隐藏覆盖层
 */
class WholePageDocScanPreviewProcessor(
    private val context: BaseApplication,
    private val scope: LifecycleCoroutineScopeImpl,
    private val overlayView: DocumentScanContainerView,
    private val enabledProvider: () -> Boolean
) {
    private var processingJob: Job? = null
    /**
     * Set from a won claim until the capture fails or processBitmap finishes, so only one scan is
     * ever in flight.
     */
    private val isProcessing = AtomicBoolean(false)
    private val stats = ProcessingCounters()
    private val reported = AtomicBoolean(false)
    /**
     * Taken at construction, so the reported duration runs from creation to the first report.
     */
    private val startTimeMs = SystemClock.elapsedRealtime()
    /**
     * Starts at 0, so the first request always passes the interval check.
     */
    private var lastProcessTime = 0L

    /**
     * 会话结束时上报统计（幂等）。
     */
    fun reportSessionStats() {
        // Only the first caller flips false to true; every later call returns without reporting.
        if (!reported.compareAndSet(false, true)) {
            return
        }
        FullPageScanDevTracker.reportScannerScanFps(
            FullPageScanDevTracker.PreviewScanStats(
                durationMs = SystemClock.elapsedRealtime() - startTimeMs,
                processedCount = stats.processedCount.get(),
                failedCount = stats.failedCount.get(),
                retryCount = stats.retryCount.get()
            )
        )
    }

    /**
     * 请求一次扫描（仅作为触发点）
     *
     * @param captureBitmap 由外部提供的“抓取 bitmap”动作
     */
    fun requestViewCaptureIfNeeded(captureBitmap: (onBitmap: (Bitmap?) -> Unit) -> Unit) {
        if (!enabledProvider()) {
            handleFallback("disabled_before_capture")
            return
        }

        val now = System.currentTimeMillis()
        // With an interval of 300 ms, a last run at 1000 and now at 1200, the frame is skipped; at
        // 1300 it proceeds.
        if (now - lastProcessTime < DocScanSupport.getScanSettings().previewIntervalMs) {
            return
        }

        if (!isProcessing.compareAndSet(false, true)) {
            return
        }

        // Updated only after winning the busy flag, so skipped frames do not shift the throttle
        // window.
        lastProcessTime = now
        try {
            captureBitmap { bitmap ->
                if (bitmap == null) {
                    // No job is launched for a null bitmap, so the flag must be released here or
                    // later requests would stay blocked.
                    isProcessing.set(false)
                    stats.failedCount.incrementAndGet()
                    DocScanMonitor.logInfo(
                        eventName = "preview_capture",
                        eventType = "fallback",
                        attachInfo = mapOf("reason" to "bitmap_null")
                    )
                } else {
                    // The launched job owns the bitmap and releases the busy flag when it
                    // finishes.
                    processingJob = scope.launch(Dispatchers.Default) {
                        processBitmap(bitmap)
                    }
                }
            }
        } catch (t: Throwable) {
            // Catches only what is thrown while captureBitmap runs, including a callback it
            // invokes synchronously.
            isProcessing.set(false)
            stats.failedCount.incrementAndGet()
            DocScanMonitor.logThrowable("preview_capture", t)
        }
    }

    /**
     * Also clears the busy flag, so a disabled state never leaves later requests blocked.
     */
    private fun handleFallback(reason: String) {
        isProcessing.set(false)
        overlayView.hide()
        DocScanMonitor.logInfo(
            eventName = "preview_scan",
            eventType = "fallback",
            attachInfo = mapOf("reason" to reason)
        )
    }

    private suspend fun processBitmap(bitmap: Bitmap) {
        try {
            if (!enabledProvider()) {
                withContext(Dispatchers.Main) {
                    handleFallback("disabled_before_scan")
                }
                return
            }

            val result = WholePageDocScanProcessor.scanWholePage(context, bitmap)
            val pointCount = result?.points?.size
            stats.processedCount.incrementAndGet()
            // Four points counts as processed only, three points also as a retry, and a null
            // result as processed, retry and failed.
            if (pointCount != 4) {
                stats.retryCount.incrementAndGet()
            }
            if (pointCount == null) {
                stats.failedCount.incrementAndGet()
            }

            // Enabled can change during the scan, so it is checked again before the overlay is
            // updated.
            if (!enabledProvider()) {
                withContext(Dispatchers.Main) {
                    handleFallback("disabled_after_scan")
                }
                return
            }

            // 在主线程把识别结果交给覆盖层
            withContext(Dispatchers.Main) {
                overlayView.updateDetection(
                    points = result?.points,
                    sourceWidth = bitmap.width,
                    sourceHeight = bitmap.height,
                    detectionResult = result
                )
            }
        } catch (t: Throwable) {
            // 异常计为失败并隐藏覆盖层
            stats.failedCount.incrementAndGet()
            DocScanMonitor.logThrowable("preview_scan", t)
            withContext(Dispatchers.Main) {
                overlayView.hide()
            }
        } finally {
            // Runs on every path, including the early returns, so the bitmap is always released
            // and the next frame can be scanned.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            isProcessing.set(false)
        }
    }
}
