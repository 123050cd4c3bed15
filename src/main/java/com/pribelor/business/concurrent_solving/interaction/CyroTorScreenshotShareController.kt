/*
 * Builds one tall image from a question part, an answer view and inflated header and footer
 * layouts, then either opens an image share panel with it or saves it to the album. Both public
 * flows go through buildShareBitmap, which sizes every part, asks planBitmap for a single scale
 * that fits a pixel and edge budget, captures each part at that scale and stacks them on a
 * background thread. For the PRO_DETAIL target the question part is read from a file path given by
 * questionSnapshotPathProvider instead of a live view; saveQuestionStemSnapshot writes such a PNG
 * to the cache dir and returns its path. Failures go through reportGenerateFailure, and
 * intermediate bitmaps are recycled once the combined image exists or the attempt is dropped.
 */
package com.pribelor.business.concurrent_solving.interaction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.SettingsManager
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.tracker.CyroTorDiagnosticTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorScreenshotStage
import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerHolder
import com.pribelor.business.concurrent_solving.tracker.CyroTorScreenshotShareTracker
import com.pribelor.business.concurrent_solving.tracker.ShareTargetTracker
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view and height providers are called at capture time, not at construction, so they must
 * return the current views; a null max height from answerCaptureHeightProvider means the answer is
 * captured at its full height.
 */
internal class CyroTorScreenshotShareController(
    private val context: Context,
    private val rootView: ConstraintLayout,
    private val questionViewProvider: () -> View?,
    private val answerViewProvider: (CyroTorScreenshotShareTarget) -> View?,
    private val answerCaptureHeightProvider: (CyroTorScreenshotShareTarget) -> Int? = { null },
    private val questionSnapshotPathProvider: () -> String? = { null },
    val onPanelShown: (CyroTorScreenshotShareTarget) -> Unit,
    val onFinished: (CyroTorScreenshotShareTarget) -> Unit,
    private val stabilityTracker: CyroTorStabilityTracker = ShareTargetTracker.shareTracker,
    private val diagnosticTracker: CyroTorDiagnosticTracker = CyroTorTrackerHolder.stabilityTracker,
) {

    // SupervisorJob keeps a failed share or save job from cancelling the other; work starts on the
    // main thread because views are measured and drawn here, and heavier steps switch dispatchers
    // with withContext.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    // Holds the latest share attempt so that a new captureAndShare call can cancel it.
    var shareJob: Job? = null
    // Non-null only while a save runs; saveSolutionImage uses it to ignore repeated taps, and it
    // is reset in that job's finally block.
    var saveJob: Job? = null

    // Restart semantics: each call cancels the previous share job, so only the last request can
    // open a panel.
    fun captureAndShare(
        target: CyroTorScreenshotShareTarget,
        shareLogParams: Map<String, Any?>,
    ) {
        shareJob?.cancel()
        shareJob = scope.launch {
            // The wait is cancellable, so a second call within 500 ms cancels this one before any
            // bitmap is built.
            delay(500L)
            val trace = stabilityTracker.startScreenshotTrace(target)
            val shareBitmap = buildShareBitmap(target, trace)
            // A null bitmap was already reported inside buildShareBitmap, so only the
            // detached-root case is reported here; onFinished is called in both cases.
            if (shareBitmap == null || !rootView.isAttachedToWindow) {
                shareBitmap?.recycle()
                if (shareBitmap != null) {
                    reportGenerateFailure(
                        trace = trace,
                        target = target,
                        stage = CyroTorScreenshotStage.SHARE_PANEL,
                        message = "root view detached",
                    )
                }
                onFinished(target)
                return@launch
            }

            // These refs are handed to the share listener so that it and this coroutine share the
            // panel-shown and onFinished-called state.
            val finished = Ref.BooleanRef()
            val panelShown = Ref.BooleanRef()
            var failureMessage: String? = null
            val panel: ISharePanel? = try {
                ShareManger.createImageSharePanel(
                    localImg = shareBitmap,
                    params = LogParams().apply {
                        // Caller params are copied first, so the fixed share_source value
                        // overwrites any caller entry with the same key.
                        shareLogParams.forEach { (key, value) -> put(key, value) }
                        put("share_source", "screenshot")
                    },
                    imageLoader = CyroTorImageShareCallback(),
                    shareListener = CyroTorScreenshotShareListener(
                        panelShown,
                        trace,
                        shareBitmap,
                        this@CyroTorScreenshotShareController,
                        target,
                        finished,
                        this@CyroTorScreenshotShareController,
                    ),
                )
            } catch (throwable: Throwable) {
                CyroTorLogger.errorWithThrowable(
                    SCREENSHOT_LOG_TAG,
                    "show screenshot share panel failed",
                    throwable,
                )
                // Blank or missing exception messages fall back to a fixed text so the tracked
                // error_message is never empty.
                failureMessage = throwable.message?.takeIf { it.isNotBlank() } ?: "share panel callback failed"
                null
            }
            // Failure is assumed only if no panel came back and the listener has not signalled it
            // was shown; otherwise the bitmap stays alive, since the listener was given it.
            if (panel == null && !panelShown.element) {
                reportGenerateFailure(
                    trace = trace,
                    target = target,
                    stage = CyroTorScreenshotStage.SHARE_PANEL,
                    message = failureMessage ?: "share panel unavailable",
                )
                shareBitmap.recycle()
                // The flag keeps onFinished from running a second time if the listener has already
                // finished this target.
                if (!finished.element) {
                    finished.element = true
                    onFinished(target)
                }
            }
        }
    }

    // Unlike captureAndShare, a call made while a save is active is dropped rather than replacing
    // the running one.
    fun saveSolutionImage(
        target: CyroTorScreenshotShareTarget,
        questionId: String?,
        shareLogParams: Map<String, Any?>,
    ) {
        if (saveJob?.isActive == true) return
        saveJob = scope.launch {
            // Used only to choose the loading UI; a null height counts as 0, so no blocking loader
            // is shown.
            val answerHeight = answerCaptureHeightProvider(target) ?: 0
            val loadingHeightThreshold =
                SettingsManager.getSettings(IAppSettings::class.java).commonSetting().screenShotCombineNeedLoadingHeight
            // A non-positive threshold disables the loading indicator
            val needShowLoading = loadingHeightThreshold > 0 && answerHeight > loadingHeightThreshold
            // Example: threshold 3000 and answer height 4500 shows the global loader here and
            // turns off the inner loading of saveImageToAlum, so only one indicator appears.
            if (needShowLoading) {
                GlobalLoadingHelper.showLoading(focusable = true)
            }
            try {
                val trace = stabilityTracker.startScreenshotTrace(
                    target = target,
                    shareSource = "share_button",
                )
                // buildShareBitmap has already reported its failure; returning still runs the
                // outer finally, which clears the loader and saveJob.
                val shareBitmap = buildShareBitmap(target, trace) ?: return@launch
                try {
                    if (!rootView.isAttachedToWindow) {
                        // This marks the trace directly instead of calling reportGenerateFailure,
                        // so no screenshot_generate_failed event is sent for a detach here.
                        trace.fail(
                            stage = CyroTorScreenshotStage.BITMAP_COMBINE,
                            errorMessage = "root view detached",
                        )
                        return@launch
                    }
                    trace.complete(
                        errorCode = shareBitmap.height,
                        stage = CyroTorScreenshotStage.BITMAP_COMBINE,
                    )
                    ShareManger.saveImageToAlum(
                        bitmap = shareBitmap,
                        logParams = LogParams().apply {
                            shareLogParams.forEach { (key, value) -> put(key, value) }
                            put("question_id", questionId)
                            put("item_type", "share_popup")
                            put("share_source", "share_button")
                        },
                        enableInnerLoading = !needShowLoading,
                    )
                } finally {
                    // The bitmap is recycled as soon as saveImageToAlum returns or throws, and
                    // also on the detached early return.
                    shareBitmap.recycle()
                }
            } finally {
                if (needShowLoading) {
                    GlobalLoadingHelper.cancelLoading()
                }
                // Clearing the field lets the next tap start a new save.
                saveJob = null
            }
        }
    }

    // Captures on the calling thread because the view is drawn, then compresses on IO; returns
    // null if there is no view, the capture fails or the file write fails.
    suspend fun saveQuestionStemSnapshot(questionId: String): String? {
        val questionView = questionViewProvider() ?: return null
        val bitmap = questionView.captureViewBitmap() ?: return null
        return withContext(Dispatchers.IO) {
            runCatching {
                QuestionStemSnapshotFiles
                    .stemSnapshotFile(context.cacheDir, questionId)
                    .also { file ->
                        FileOutputStream(file).use { output ->
                            check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output))
                        }
                    }
                    .absolutePath
            }.onFailure { throwable ->
                CyroTorLogger.errorWithThrowable(
                    SCREENSHOT_LOG_TAG,
                    "save question stem snapshot failed",
                    throwable,
                )
            }.also {
                // Recycled on success and on failure, since the PNG on disk is all that is kept.
                bitmap.recycle()
            }.getOrNull()
        }
    }

    // Returns null after each failure, having already reported it with its stage, so callers need
    // not report a null result again.
    private suspend fun buildShareBitmap(
        target: CyroTorScreenshotShareTarget,
        trace: CyroTorScreenshotShareTracker,
    ): Bitmap? {
        fun fail(
            stage: CyroTorScreenshotStage,
            message: String,
        ): Bitmap? {
            reportGenerateFailure(
                trace = trace,
                target = target,
                stage = stage,
                message = message,
            )
            return null
        }

        // PRO_DETAIL reads the question from the snapshot file and never asks for a question view;
        // all other targets require the live view.
        val isProDetailTarget = target == CyroTorScreenshotShareTarget.PRO_DETAIL
        val questionView = if (isProDetailTarget) {
            null
        } else {
            questionViewProvider() ?: return fail(
                stage = CyroTorScreenshotStage.QUESTION_CAPTURE,
                message = "question view missing",
            )
        }
        val questionSnapshotPath = if (isProDetailTarget) {
            questionSnapshotPathProvider()?.takeIf(String::isNotBlank) ?: return fail(
                stage = CyroTorScreenshotStage.QUESTION_CAPTURE,
                message = "question snapshot missing",
            )
        } else {
            null
        }
        // With a path the size comes from the file header; for PRO_DETAIL questionView is null, so
        // a failed read gives null and reaches the fail below, which goes through the same
        // trace.fail gate after readQuestionSnapshotSize has already reported.
        val questionSize = questionSnapshotPath?.let { path ->
            readQuestionSnapshotSize(path, trace, target)
        } ?: questionView?.captureSize()
        if (questionSize == null) {
            return fail(
                stage = CyroTorScreenshotStage.QUESTION_CAPTURE,
                message = "question capture failed",
            )
        }

        val answerView = answerViewProvider(target) ?: return fail(
            stage = CyroTorScreenshotStage.ANSWER_CAPTURE,
            message = "answer view missing",
        )
        // The same max height is used for sizing and later for capture, so the planned height
        // matches the pixels actually drawn.
        val answerMaxHeight = answerCaptureHeightProvider(target)
        val answerSize = answerView.captureSize(answerMaxHeight)
            ?: return fail(
                stage = CyroTorScreenshotStage.ANSWER_CAPTURE,
                message = "answer capture failed",
            )
        // The canvas is as wide as the widest part; narrower parts are centred horizontally in
        // combineBitmaps.
        val naturalWidth = maxOf(
            rootView.width,
            questionSize.width,
            answerSize.width,
        )
        // Header and footer are measured exactly at this width, so they span the full image.
        val header = prepareLayoutView(R.layout.concurrent_solving_screenshot_header, naturalWidth)
        val footer = prepareLayoutView(R.layout.concurrent_solving_screenshot_footer, naturalWidth)
        if (header == null || footer == null) {
            return fail(
                stage = CyroTorScreenshotStage.HEADER_FOOTER_CAPTURE,
                message = "header or footer capture failed",
            )
        }
        // One 24 dp gap, placed only between the question and the answer.
        val spaceHeight = UIUtils.dip2Px(BaseApplication.getAppContext(), 24f).toInt()
        // Summed as Long so that very tall parts cannot overflow Int; any total above
        // Int.MAX_VALUE is rejected before toInt.
        val naturalHeight = listOf(
            header.height.toLong(),
            questionSize.height.toLong(),
            answerSize.height.toLong(),
            footer.height.toLong(),
            spaceHeight.toLong(),
        ).sum()
        if (naturalHeight > Int.MAX_VALUE) {
            return fail(
                stage = CyroTorScreenshotStage.BITMAP_COMBINE,
                message = "screenshot exceeds bitmap budget",
            )
        }
        // planBitmap returns null for a non-positive size or when fitting the budget would make
        // the output too narrow.
        val plan = planBitmap(
            naturalWidth = naturalWidth,
            naturalHeight = naturalHeight.toInt(),
        ) ?: return fail(
            stage = CyroTorScreenshotStage.BITMAP_COMBINE,
            message = "screenshot exceeds bitmap budget",
        )
        // Logged only when downsampling; the byte estimate assumes 4 bytes per pixel as in
        // ARGB_8888.
        if (plan.scale < 1f) {
            CyroTorLogger.info(
                tag = SCREENSHOT_LOG_TAG,
                content = buildString {
                    append("downsample screenshot")
                    append(", natural=")
                    append(naturalWidth)
                    append("x")
                    append(naturalHeight)
                    append(", output=")
                    append(plan.outputWidth)
                    append("x")
                    append(plan.outputHeight)
                    append(", estimatedOutputBytes=")
                    append(
                        plan.outputWidth.toLong() *
                            plan.outputHeight.toLong() *
                            4L,
                    )
                },
            )
        }

        // One scale for every part keeps their proportions and makes their scaled widths fit
        // within plan.outputWidth.
        val scale = plan.scale
        // A snapshot file is decoded and resized to its source size times the scale; a live view
        // is drawn and then scaled.
        val questionBitmap = questionSnapshotPath?.let { path ->
            loadQuestionSnapshot(
                path = path,
                trace = trace,
                target = target,
                sourceSize = questionSize,
                scale = scale,
            )
        } ?: questionView?.captureAndScale(scale = scale)
        if (questionBitmap == null) {
            return fail(
                stage = CyroTorScreenshotStage.QUESTION_CAPTURE,
                message = "question capture failed",
            )
        }
        val answerBitmap = answerView.captureAndScale(
            maxHeight = answerMaxHeight,
            scale = scale,
        )
        if (answerBitmap == null) {
            questionBitmap.recycle()
            return fail(
                stage = CyroTorScreenshotStage.ANSWER_CAPTURE,
                message = "answer capture failed",
            )
        }
        val headerBitmap = header.captureAndScale(scale = scale)
        val footerBitmap = footer.captureAndScale(scale = scale)
        // Both are captured before checking, so whichever succeeded, together with the question
        // and answer bitmaps, is recycled; listOfNotNull skips the null one.
        if (headerBitmap == null || footerBitmap == null) {
            listOfNotNull(headerBitmap, questionBitmap, answerBitmap, footerBitmap).forEach(Bitmap::recycle)
            return fail(
                stage = CyroTorScreenshotStage.HEADER_FOOTER_CAPTURE,
                message = "header or footer capture failed",
            )
        }
        // Combining runs on Default; an exception, including OutOfMemoryError caught by
        // runCatching, is logged and reported and yields null.
        val shareBitmap = withContext(Dispatchers.Default) {
            val combined = runCatching {
                combineBitmaps(
                    bitmapList = listOf(
                        headerBitmap,
                        questionBitmap,
                        answerBitmap,
                        footerBitmap,
                    ),
                    bitmapWidth = plan.outputWidth,
                    spaceHeight = ScaleUtils.scaleDimension(plan.scale, spaceHeight),
                )
            }.onFailure { throwable ->
                CyroTorLogger.errorWithThrowable(
                    SCREENSHOT_LOG_TAG,
                    "combine screenshot share bitmap failed",
                    throwable,
                )
                reportGenerateFailure(
                    trace = trace,
                    target = target,
                    stage = CyroTorScreenshotStage.BITMAP_COMBINE,
                    message = throwable.message?.takeIf { it.isNotBlank() } ?: "bitmap combine failed",
                )
            }.getOrNull()
            // The parts are drawn into the combined bitmap, so they are recycled on success and on
            // failure alike.
            listOf(headerBitmap, questionBitmap, answerBitmap, footerBitmap).forEach(Bitmap::recycle)
            combined
        }
        return shareBitmap
    }

    // At scale 1 or above the capture is returned unchanged; otherwise a filtered scaled copy is
    // made on Default and the full-size capture is recycled in finally, even if scaling fails or
    // the coroutine is cancelled.
    private suspend fun View.captureAndScale(
        maxHeight: Int? = null,
        scale: Float,
    ): Bitmap? {
        val bitmap = captureViewBitmap(maxHeight) ?: return null
        if (scale >= 1f) return bitmap
        val scaledWidth = ScaleUtils.scaleDimension(scale, bitmap.width)
        val scaledHeight = ScaleUtils.scaleDimension(scale, bitmap.height)
        val scaledBitmap = try {
            withContext(Dispatchers.Default) {
                runCatching {
                    Bitmap.createScaledBitmap(
                        bitmap,
                        scaledWidth,
                        scaledHeight,
                        true,
                    )
                }.onFailure { throwable ->
                    CyroTorLogger.errorWithThrowable(
                        SCREENSHOT_LOG_TAG,
                        "scale screenshot share view failed",
                        throwable,
                    )
                }.getOrNull()
            }
        } finally {
            bitmap.recycle()
        }
        return scaledBitmap
    }

    // inJustDecodeBounds reads only the dimensions, so decodeFile returns no bitmap here and only
    // the options fields are used.
    private suspend fun readQuestionSnapshotSize(
        path: String,
        trace: CyroTorScreenshotShareTracker,
        target: CyroTorScreenshotShareTarget,
    ): CaptureSize? {
        return withContext(Dispatchers.IO) {
            val size = runCatching {
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(path, options)
                // A missing or undecodable file leaves non-positive dimensions, which are turned
                // into null and reported.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    null
                } else {
                    CaptureSize(
                        width = options.outWidth,
                        height = options.outHeight,
                    )
                }
            }.onFailure { throwable ->
                CyroTorLogger.errorWithThrowable(
                    SCREENSHOT_LOG_TAG,
                    "read question stem snapshot failed",
                    throwable,
                )
            }.getOrNull()
            if (size == null) {
                reportGenerateFailure(
                    trace = trace,
                    target = target,
                    stage = CyroTorScreenshotStage.QUESTION_CAPTURE,
                    message = "question snapshot decode failed",
                )
            }
            size
        }
    }

    // Decodes at a power-of-two reduction to save memory, then resizes to exactly the planned
    // size, so the part matches what planBitmap assumed.
    private suspend fun loadQuestionSnapshot(
        path: String,
        trace: CyroTorScreenshotShareTracker,
        target: CyroTorScreenshotShareTarget,
        sourceSize: CaptureSize,
        scale: Float,
    ): Bitmap? {
        return withContext(Dispatchers.IO) {
            val bitmap = runCatching {
                val options = BitmapFactory.Options().apply {
                    inSampleSize = calculateQuestionSnapshotSampleSize(scale)
                }
                val decoded = BitmapFactory.decodeFile(path, options)
                    ?: throw IllegalStateException("Required value was null.")
                val targetWidth = ScaleUtils.scaleDimension(scale, sourceSize.width)
                val targetHeight = ScaleUtils.scaleDimension(scale, sourceSize.height)
                // If sampling already hit the target size, the decoded bitmap is returned without
                // an extra copy.
                if (decoded.width == targetWidth && decoded.height == targetHeight) {
                    decoded
                } else {
                    try {
                        Bitmap.createScaledBitmap(
                            decoded,
                            targetWidth,
                            targetHeight,
                            true,
                        )
                    } finally {
                        decoded.recycle()
                    }
                }
            }.onFailure { throwable ->
                CyroTorLogger.errorWithThrowable(
                    SCREENSHOT_LOG_TAG,
                    "load question stem snapshot failed",
                    throwable,
                )
            }.getOrNull()
            if (bitmap == null) {
                reportGenerateFailure(
                    trace = trace,
                    target = target,
                    stage = CyroTorScreenshotStage.QUESTION_CAPTURE,
                    message = "question snapshot decode failed",
                )
            }
            bitmap
        }
    }

    // Example: scale 0.3 gives 2, because 1/2 = 0.5 is at least 0.3 but 1/4 = 0.25 is not; the
    // image is decoded at half size and then resized to 0.3. Scale 1 gives 1.
    private fun calculateQuestionSnapshotSampleSize(scale: Float): Int {
        var sampleSize = 1
        // Largest power-of-two sample size whose reduction still stays at or above the requested scale
        while (sampleSize <= 1_073_741_823 && 1f / (sampleSize * 2) >= scale) {
            sampleSize *= 2
        }
        return sampleSize
    }

    // Chooses one downscale factor from two limits: total pixel area against
    // MAX_SHARE_OUTPUT_BYTES, and either side against MAX_SHARE_BITMAP_EDGE.
    private fun planBitmap(
        naturalWidth: Int,
        naturalHeight: Int,
    ): CyroTorScreenshotBitmapPlan? {
        if (naturalWidth <= 0 || naturalHeight <= 0) return null
        val naturalArea = naturalWidth.toLong() * naturalHeight.toLong()
        // Example: 1080 x 10000 has area 10,800,000, above 8,388,608, so requestedScale =
        // sqrt(8388608 / 10800000), about 0.88.
        val requestedScale = if (naturalArea <= MAX_SHARE_OUTPUT_BYTES) {
            1f
        } else {
            sqrt(MAX_SHARE_OUTPUT_BYTES.toDouble() / naturalArea.toDouble()).toFloat()
        }
        val edgeScale = min(
            MAX_SHARE_BITMAP_EDGE.toFloat() / naturalWidth.toFloat(),
            MAX_SHARE_BITMAP_EDGE.toFloat() / naturalHeight.toFloat(),
        )
        // Edge scale is capped at 1, so the plan only ever shrinks. Example: 1080 x 200000 gives
        // edge scale 16384 / 200000, about 0.082, lower than the area scale of about 0.197.
        val scale = minOf(requestedScale, if (edgeScale > 1f) 1f else edgeScale)
        val outputWidth = ScaleUtils.scaleDimension(scale, naturalWidth)
        val outputHeight = ScaleUtils.scaleDimension(scale, naturalHeight)
        // In that last example the output is about 88 px wide, below min(1080, 360) = 360, so the
        // plan fails; a part already narrower than 360 only has to keep its natural width.
        if (outputWidth < min(naturalWidth, MIN_SHARE_BITMAP_WIDTH)) return null
        return CyroTorScreenshotBitmapPlan(
            scale,
            outputWidth,
            outputHeight,
        )
    }

    // Inflated without a parent, measured at an exact width with an unspecified height so it takes
    // its content height, then laid out so captureSize and draw see real dimensions.
    private fun prepareLayoutView(
        layoutRes: Int,
        width: Int,
    ): View? {
        if (width <= 0) return null
        return runCatching {
            LayoutInflater.from(context).inflate(layoutRes, null, false).apply {
                measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                layout(0, 0, measuredWidth, measuredHeight)
            }
        }.onFailure { throwable ->
            CyroTorLogger.errorWithThrowable(
                SCREENSHOT_LOG_TAG,
                "prepare screenshot layout failed",
                throwable,
            )
        }.getOrNull()
    }

    // Maps each listed target to a fixed item_type string for the diagnostic event.
    fun reportGenerateFailure(
        trace: CyroTorScreenshotShareTracker,
        target: CyroTorScreenshotShareTarget,
        stage: CyroTorScreenshotStage,
        message: String,
    ) {
        // Tracking is sent only when fail returns true. A stage that already reported, such as
        // a failed snapshot read followed by the generic capture failure, does not send a second
        // event from here.
        if (!trace.fail(stage, message)) return
        diagnosticTracker.track(
            type = "screenshot_generate_failed",
            params = mapOf(
                "stage" to stage.trackValue,
                "item_type" to when (target) {
                    CyroTorScreenshotShareTarget.GAUTH -> "gauth"
                    CyroTorScreenshotShareTarget.PRO_LIST -> "pro_list"
                    CyroTorScreenshotShareTarget.PRO_DETAIL -> "pro_detail"
                },
                "error_message" to message,
            ),
        )
    }

    // Pixel dimensions; both values are positive whenever captureSize or readQuestionSnapshotSize
    // returns one.
    private data class CaptureSize(
        val width: Int,
        val height: Int,
    )

    private companion object {
        const val SCREENSHOT_LOG_TAG = "CyroTorShare"
        /**
         * Upper limit for either side of the planned output bitmap.
         */
        const val MAX_SHARE_BITMAP_EDGE = 16_384
        const val MAX_SHARE_OUTPUT_BYTES = 8L * 1_024L * 1_024L
        /**
         * Minimum output width that planBitmap accepts, unless the natural width is already
         * smaller.
         */
        const val MIN_SHARE_BITMAP_WIDTH = 360

        /**
         * Fills with white first so transparent areas of the view come out white; when maxHeight
         * is smaller than the view, drawing is clipped to the bitmap, so the lower part of the
         * view is dropped.
         */
        fun View.captureViewBitmap(maxHeight: Int? = null): Bitmap? {
            val size = captureSize(maxHeight) ?: return null
            return runCatching {
                val bitmap = Bitmap.createBitmap(
                    size.width,
                    size.height,
                    Bitmap.Config.ARGB_8888,
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                draw(canvas)
                bitmap
            }.onFailure { throwable ->
                CyroTorLogger.errorWithThrowable(SCREENSHOT_LOG_TAG, "capture screenshot share view failed", throwable)
            }.getOrNull()
        }

        /**
         * Uses the laid-out size and falls back to the measured size for views that have not been
         * laid out. Example: view height 5000 with maxHeight 3000 gives 3000, with 8000 gives
         * 5000, with 0 gives null.
         */
        fun View.captureSize(maxHeight: Int? = null): CaptureSize? {
            val width = if (this.width > 0) this.width else measuredWidth
            val viewHeight = if (this.height > 0) this.height else measuredHeight
            val height = when {
                maxHeight == null -> viewHeight
                maxHeight <= 0 -> return null
                maxHeight > viewHeight -> viewHeight
                else -> maxHeight
            }
            return if (width <= 0 || height <= 0) null else CaptureSize(width, height)
        }

        fun combineBitmaps(
            bitmapList: List<Bitmap>,
            bitmapWidth: Int,
            spaceHeight: Int,
        ): Bitmap {
            // The total adds exactly one gap, matching the single gap inserted after index 1.
            val totalHeight = bitmapList.sumOf { it.height } + spaceHeight
            val target = Bitmap.createBitmap(bitmapWidth, totalHeight, Bitmap.Config.ARGB_8888)
            Canvas(target).run {
                drawColor(Color.WHITE)
                var drawHeight = 0f
                bitmapList.forEachIndexed { index, bitmap ->
                    drawBitmap(
                        bitmap,
                        (bitmapWidth - bitmap.width) / 2f,
                        drawHeight,
                        null,
                    )
                    drawHeight += bitmap.height
                    // Gap between the question and the answer
                    if (index == 1) {
                        drawHeight += spaceHeight
                    }
                }
            }
            return target
        }
    }
}
