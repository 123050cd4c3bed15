/*
 * Ties a document-scan overlay and its preview processing to the camera page for subjects whose
 * enum key is 21, and crops submitted photos to the detected page. refreshState drives the flow:
 * it attaches the overlay, checks the camera engine, registers a model-download listener, starts a
 * download on the first refresh after the guide grid was hidden, and preloads the scanner on the
 * fragment's lifecycle scope. When a check fails, it calls releasePreview. Fields such as
 * modelReady, displayedSnapshot and the jobs are shared between those coroutines, the download
 * callback and the main thread, while lock guards the listener and download job.
 */
package com.ss.android.business.takephoto.docscan.controller

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.scan.DocScanSupport
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.ss.android.business.takephoto.docscan.model.WholePageDocScanModelRepository
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.business.takephoto.docscan.monitor.FullPageScanDevTracker
import com.ss.android.business.takephoto.docscan.processing.WholePageDocScanFrameSnapshot
import com.ss.android.business.takephoto.docscan.processing.WholePageDocScanPreviewProcessor
import com.ss.android.business.takephoto.docscan.processing.WholePageDocScanProcessor
import com.ss.android.business.takephoto.docscan.ui.DocumentScanContainerView
import com.ss.android.business.takephoto.engine.CameraEngine
import com.ss.android.business.takephoto.engine.CameraEngineType
import com.ss.android.business.takephoto.subbusiness.TakePhotoFragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every outside input is a provider lambda that is read on each use, so the subject, engine,
 * visibility and camera state are fetched fresh per call and never cached.
 * coverHintVisibilityListener receives the overlay's hint (visible, animate) pair and does nothing
 * by default.
 */
internal class WholePageDocScanController(
    private val fragment: TakePhotoFragment,
    private val containerProvider: () -> ViewGroup?,
    private val cameraCornerRadiiProvider: () -> FloatArray,
    private val cameraPreviewRootProvider: () -> View?,
    private val cameraEngineProvider: () -> CameraEngine?,
    private val subjectProvider: () -> SubjectItem?,
    private val pageVisibleProvider: () -> Boolean,
    private val cameraOpenProvider: () -> Boolean,
    private val coverHintVisibilityListener: (Boolean, Boolean) -> Unit = { _, _ -> }
) {
    // Created lazily by ensureOverlay and then reused; releasePreview only hides or resets it.
    private var containerView: DocumentScanContainerView? = null
    // releasePreview cancels this processor's job, stops its capture and sets this field to null.
    private var previewProcessor: WholePageDocScanPreviewProcessor? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scanRequested = AtomicBoolean(false)
    private var refreshJob: Job? = null
    // Set from the preload result in the refresh job; a successful download re-runs refreshState
    // only while this is false.
    private var modelReady = false
    // Holds the first ready preload result, or otherwise the latest attempted one; it is reported
    // to FullPageScanDevTracker and cleared once the subject leaves full-page mode.
    private var lastScanResult: WholePageDocScanProcessor.ScannerInitResult? = null
    // Last snapshot the overlay reported as drawn; cropImageIfNeeded takes its aspect ratio from
    // it, and refreshState and releasePreview clear it.
    private var displayedSnapshot: WholePageDocScanFrameSnapshot? = null
    // Guards cancelDownloadListener, downloadListening and downloadJob between the download
    // callback and resetDownloadState.
    private val lock = Any()
    private var cancelDownloadListener: (() -> Unit)? = null
    private var downloadJob: Job? = null
    // Cleared by resetDownloadState so that a download callback already in flight no longer
    // launches a follow-up job.
    private var downloadListening = false
    // While true, refreshState returns at once and the download callback launches nothing.
    private var released = false
    // Lets refreshState start the model download only on the first full-page refresh after this
    // flag was last cleared.
    private var guideGridShown = false
    // When non-null, refreshState releases the preview with this reason and hides the grid instead
    // of scanning.
    private var pendingReleaseReason: String? = null

    // Returns the path to submit. It returns the original path unless the subject is full-page,
    // the source is not album and the engine is supported. Otherwise it returns the cropped path,
    // or the original path when cropping yields null.
    suspend fun cropImageIfNeeded(deviceRotation: Int, imagePath: String, source: String): String {
        if (!isFullPageSubject(subjectProvider())) return imagePath
        // Album images skip the scanner; only camera captures are cropped.
        if (source == "album") {
            DocScanMonitor.logInfo("submit_image", "skip_scanner_for_album", mapOf("source" to source))
            return imagePath
        }
        // Uses the same engine check as the preview, so a capture from an unsupported or missing
        // engine is submitted uncropped.
        val disabledReason = getDisabledReason()
        if (disabledReason.isNotEmpty()) {
            DocScanMonitor.logInfo("submit_image", "fallback_origin", mapOf("source" to source, "reason" to disabledReason))
            return imagePath
        }
        // The crop ratio comes from the displayed snapshot only when it has exactly four points
        // and both sides above 1; for example, 1080x1440 gives 0.75. Otherwise the container's
        // width over height is read on the main thread. The ratio is null when neither source is
        // usable.
        val imageRatio = displayedSnapshot?.let { snapshot ->
            if (snapshot.points.size == 4 && snapshot.imageWidth > 1 && snapshot.imageHeight > 1) {
                snapshot.imageWidth.toFloat() / snapshot.imageHeight
            } else {
                null
            }
        } ?: withContext(Dispatchers.Main.immediate) {
            containerProvider()?.let { container ->
                if (container.width > 1 && container.height > 1) {
                    container.width.toFloat() / container.height
                } else {
                    null
                }
            }
        }
        // Suspends until the final scan returns; a null result means the crop did not happen.
        val croppedPath = WholePageDocScanProcessor.cropWholePageWithFinalImageScan(
            appContext = BaseApplication.getAppContext(),
            imagePath = imagePath,
            deviceRotation = deviceRotation,
            source = source,
            imageRatio = imageRatio
        )
        val resolvedPath = croppedPath ?: imagePath
        // The status is fallback_origin for a null or empty result. Only a non-empty cropped path
        // logs cropped.
        val status = if (croppedPath.isNullOrEmpty()) "fallback_origin" else "cropped"
        DocScanMonitor.logInfo("submit_image", status, mapOf("source" to source))
        return resolvedPath
    }

    // Returns the cached overlay if there is one. Otherwise it creates a full-size overlay, wires
    // its snapshot and hint callbacks, adds it to the container and caches it. With no container
    // it returns null and caches nothing, so a later call can retry. Adding a view must happen on
    // the main thread, which is why refreshState wraps this call in runOnMainThread.
    fun ensureOverlay(): DocumentScanContainerView? {
        if (containerView != null) return containerView
        val container = containerProvider() ?: run {
            DocScanMonitor.logInfo("overlay", "fallback", mapOf("reason" to "container_null"))
            return null
        }
        return DocumentScanContainerView(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setFullScreenCornerRadiiProvider(cameraCornerRadiiProvider)
            // Keeps displayedSnapshot in step with what the overlay draws, which cropImageIfNeeded
            // later reads.
            setDisplayedSnapshotListener { snapshot -> displayedSnapshot = snapshot }
            setHintVisibilityListener { visible, animate ->
                coverHintVisibilityListener(visible, animate)
            }
            container.addView(this)
            DocScanMonitor.logInfo("overlay", "attached", emptyMap())
            containerView = this
        }
    }

    // Can be called repeatedly to bring the scanner in line with the current subject and camera.
    // Leaving full-page mode tears everything down and hides the grid. An unsupported engine keeps
    // the grid but drops model state. Otherwise it listens for downloads and runs at most one
    // preload job at a time.
    fun refreshState() {
        if (released) return
        val subject = subjectProvider()
        if (!isFullPageSubject(subject)) {
            guideGridShown = false
            modelReady = false
            displayedSnapshot = null
            refreshJob?.cancel()
            refreshJob = null
            // The last init result is reported once and then cleared, so re-entering full-page
            // mode starts a fresh report.
            lastScanResult?.let { result ->
                lastScanResult = null
                FullPageScanDevTracker.reportScannerInitResult(result.errorCode, result.ready)
            }
            resetDownloadState()
            releasePreview("not_full_page", keepGuideGrid = false)
            return
        }
        pendingReleaseReason?.let { reason ->
            releasePreview(reason, keepGuideGrid = false)
            return
        }
        // Read before the flag is set, so the download below starts only on the first full-page
        // refresh since guideGridShown was last cleared.
        val firstShowGuideGrid = !guideGridShown
        guideGridShown = true
        runOnMainThread {
            ensureOverlay()?.setGuideGridVisible(true)
        }
        val currentEngine = cameraEngineProvider()?.type
        val disabledReason = getDisabledReason()
        // Drops model state and the download listener, so the next refresh with a supported engine
        // registers and preloads again; the guide grid stays visible.
        if (disabledReason.isNotEmpty()) {
            modelReady = false
            refreshJob?.cancel()
            refreshJob = null
            resetDownloadState()
            DocScanMonitor.logInfo(
                "preview_scan",
                "disabled_by_$disabledReason",
                mapOf(
                    "reason" to disabledReason,
                    "source" to (currentEngine?.value ?: ""),
                    "device_score" to DocScanSupport.getDeviceScore(),
                    "min_device_score" to DocScanSupport.getScanSettings().scannerMinDeviceScore
                )
            )
            releasePreview(disabledReason, keepGuideGrid = true)
            return
        }
        // The listener is registered only while cancelDownloadListener is null. The callback
        // re-checks downloadListening and released under the same lock, because it can arrive
        // after resetDownloadState.
        synchronized(lock) {
            if (cancelDownloadListener == null && !released) {
                downloadListening = true
                cancelDownloadListener = WholePageDocScanModelRepository.addDownloadListener { isSuccess ->
                    if (isSuccess) {
                        synchronized(lock) {
                            if (downloadListening && !released) {
                                // Cancels any earlier follow-up so that only the latest successful
                                // download triggers a refresh.
                                downloadJob?.cancel()
                                downloadJob = fragment.lifecycleScope.launchTask {
                                    try {
                                        val lifecycle = fragment.viewLifecycleOwnerLiveData.value?.lifecycle
                                        if (!isActive) return@launchTask
                                        // The refresh after a download runs only in these
                                        // conditions: the fragment is added and not destroyed, its
                                        // view lifecycle is at least STARTED, the page is visible
                                        // and the camera is open.
                                        if (released || !fragment.isAdded || fragment.lifecycle.currentState == Lifecycle.State.DESTROYED || lifecycle == null || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || !pageVisibleProvider() || !cameraOpenProvider()) return@launchTask
                                        val currentSubject = subjectProvider()
                                        if (isFullPageSubject(currentSubject) && !modelReady) {
                                            // Clearing refreshJob first keeps the re-entered
                                            // refreshState from returning at its active-job check,
                                            // so it launches a new preload.
                                            this@WholePageDocScanController.refreshJob?.cancel()
                                            this@WholePageDocScanController.refreshJob = null
                                            refreshState()
                                        }
                                    } finally {
                                        synchronized(lock) {
                                            // Clears downloadJob only if it still refers to this
                                            // coroutine, so a newer job launched in the meantime
                                            // is kept.
                                            if (downloadJob == coroutineContext[Job]) {
                                                downloadJob = null
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (firstShowGuideGrid) {
            fragment.lifecycleScope.launchTask {
                DocScanMonitor.logInfo("doc_scan_model", "download_by_full_page_selected", emptyMap())
                // The download runs only if the processor allows the download stage.
                if (WholePageDocScanProcessor.isStageAllowed("download")) {
                    WholePageDocScanModelRepository.downloadModel()
                }
            }
        }
        // A preload already running is not duplicated; the checks above still run on every call.
        if (refreshJob?.isActive == true) return

        refreshJob = fragment.lifecycleScope.launchTask {
            DocScanMonitor.logInfo("mode", "full_page_selected", emptyMap())
            val preloadResult = WholePageDocScanProcessor.preload(BaseApplication.getAppContext())
            modelReady = preloadResult.ready
            // A ready result is never overwritten, so the tracker reports success even if a later
            // preload fails.
            if (preloadResult.attempted && lastScanResult?.ready != true) {
                lastScanResult = preloadResult
            }
            DocScanMonitor.logInfo("doc_scan_model", if (modelReady) "ready" else "fallback", mapOf("subject" to (subject?.name ?: "")))
            // If the model is not ready, the preview is released with the grid kept; a later
            // successful download retries through the listener.
            if (!modelReady) {
                releasePreview("model_not_ready", keepGuideGrid = true)
            }
        }
    }

    // Detaches from the download repository and cancels any pending follow-up job.
    // downloadListening is cleared under lock first, so a callback racing with this sees it false.
    fun resetDownloadState() {
        synchronized(lock) {
            downloadListening = false
            cancelDownloadListener?.invoke()
            cancelDownloadListener = null
            downloadJob?.cancel()
            downloadJob = null
        }
    }

    // True only for a full-page subject when getDisabledReason returns no reason.
    fun isFullPageCameraReady(): Boolean {
        return isFullPageSubject(subjectProvider()) && getDisabledReason().isEmpty()
    }

    // An empty string means enabled. For HCAMERA, the string from DocScanSupport.checkSupport is
    // used as the reason. No engine yields camera_not_ready, and any other engine yields
    // unsupported_camera.
    fun getDisabledReason(): String {
        return when (cameraEngineProvider()?.type) {
            CameraEngineType.HCAMERA -> DocScanSupport.checkSupport(CameraEngineType.HCAMERA)
            null -> "camera_not_ready"
            else -> "unsupported_camera"
        }
    }

    fun isFullPageSelected(): Boolean {
        return isFullPageSubject(subjectProvider())
    }

    // All work runs on the main thread. With keepGuideGrid, the processor overlay and the
    // container are reset and the grid is shown again; otherwise both are hidden. Session stats
    // are reported before the processing job is cancelled, and the processor reference is dropped
    // afterwards.
    fun releasePreview(reason: String, keepGuideGrid: Boolean) {
        runOnMainThread {
            previewProcessor?.let { processor ->
                processor.reportSessionStats()
                processor.processingJob?.cancel()
                processor.processingJob = null
                processor.isCapturing.set(false)
                if (keepGuideGrid) {
                    processor.overlayView.reset()
                } else {
                    processor.overlayView.hide()
                }
            }
            previewProcessor = null
            containerView?.let { view ->
                if (keepGuideGrid) {
                    view.reset()
                    view.setGuideGridVisible(true)
                } else {
                    view.hide()
                }
            }
            displayedSnapshot = null
            DocScanMonitor.logInfo("preview_scan", "release", mapOf("reason" to reason))
        }
    }

    // Runs the block inline when already on the main looper, so its effect is visible before the
    // call returns; from any other thread the block is posted and runs later.
    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private fun captureCameraVisibleBitmap(callback: (Bitmap?) -> Unit) {
        val container = containerProvider()
        if (container == null) {
            callback(null)
            return
        }
        container.post {
            val cameraView = cameraPreviewRootProvider() ?: container

            val bitmap = if (cameraView.width > 0 && cameraView.height > 0) {
                Bitmap.createBitmap(cameraView.width, cameraView.height, Bitmap.Config.ARGB_8888)
            } else {
                null
            }

            if (bitmap == null) {
                callback(null)
                return@post
            }

            // 用 PixelCopy 捕获相机 Surface
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                (cameraView is SurfaceView || cameraView is TextureView)) {
                val window = (container.context as? Activity)?.window
                if (window != null) {
                    val loc = IntArray(2)
                    cameraView.getLocationInWindow(loc)
                    if (loc[0] >= 0 && loc[1] >= 0) {
                        val rect = Rect(
                            loc[0], loc[1], loc[0] + cameraView.width, loc[1] + cameraView.height
                        )
                        PixelCopy.request(
                            window, rect, bitmap,
                            { result ->
                                if (result == PixelCopy.SUCCESS) {
                                    callback(bitmap)
                                } else {
                                    callback(null)
                                }
                            },
                            Handler(Looper.getMainLooper())
                        )
                        return@post
                    }
                }
            }
            // Fallback：CPU draw
            container.draw(Canvas(bitmap))
            callback(bitmap)
        }
    }

    private fun shouldEnablePreview(): Boolean {
        val subject = subjectProvider()
        return isFullPageSubject(subject) &&
            pendingReleaseReason == null &&
            modelReady &&
            getDisabledReason().isEmpty() &&
            pageVisibleProvider() &&
            cameraOpenProvider()
    }

    companion object {
        private const val INITIAL_STATE = 0

        /**
         * Full-page mode is identified only by itemEnumKey 21; a null subject is never full-page.
         */
        private fun isFullPageSubject(subject: SubjectItem?): Boolean {
            return subject?.itemEnumKey == 21
        }
    }
}
