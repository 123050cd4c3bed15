/*
 * Handles taps on the crop screen's submit button. A tap is ignored while a submit is running, and
 * it stops with a toast when the network check or the crop-readiness check fails. Otherwise it
 * closes the capture-crop performance flow at most once and logs a click event. It then either
 * passes the crop path to a post-crop callback taken from the intent, or records a new submit
 * state in PhotoCropSubmitPerformanceTracker and calls submitCrop. One elapsedRealtime value,
 * cropNow, is shared by the tracker cleanup, the new state and its first stage.
 */
package com.ss.android.business.crop

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.performance.PhotoCropSubmitPerformanceTracker
import com.ss.android.business.takephoto.performance.CameraPerformanceEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.utils.UniqueIdGenerator
import kotlinx.coroutines.launch
import crop.callback.CropResultCallback
import app.toast.ToastManager

/**
 * 裁剪提交点击事件监听器
 */
class CropSubmitClickListener(
    private val activity: BasePhotoCropActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A tap during a running submit returns at once, with no toast and no tracking.
        if (activity.isSubmitting) {
            return
        }

        // 检查网络是否可用
        if (!NetworkUtils.e(BaseApplication.getInstance())) {
            ToastManager.ToastBuilder.showUnlessShowing(
                ToastManager.ToastBuilderFactory.create(activity),
                getResString(R.string.gauth_tutor_connection_unstable)
            )
            return
        }

        // Comparing with true treats a null crop data provider the same as a crop that is not
        // ready.
        if (activity.cropDataProvider()?.isCropReady() != true) {
            ToastManager.ToastBuilder.showUnlessShowing(
                ToastManager.ToastBuilderFactory.create(activity),
                activity.getString(R.string.crop_area_too_small)
            )
            return
        }

        // CameraPerformance: 完成 capture_crop_flow 并记录 summary
        val cropNow = SystemClock.elapsedRealtime()
        activity.captureCropFlow?.let { flow ->
            val binaryLastEventTime = flow.lastEventTime.get()
            // Long.MIN_VALUE means no flow event was recorded yet. compareAndSet lets only the
            // first tap that gets this far send the summary, so later taps (for example after a
            // failed submit) report nothing. Example: a last event at 1000 and a clock reading of
            // 1450 give 450 ms. A clock reading behind the last event is clamped to 0.
            if (binaryLastEventTime != Long.MIN_VALUE && flow.finished.compareAndSet(false, true)) {
                val duration = (flow.clock.now() - binaryLastEventTime).coerceAtLeast(0)
                val flowInfo = flow.flowInfo
                // Before reporting, blank retake ids become null, NaN or infinite blur scores
                // become null, and retakeEligible is sent as 1 or 0.
                flow.sink.report(
                    CameraPerformanceEvent(
                        eventName = "capture_crop_flow",
                        status = "success",
                        stage = "summary",
                        captureId = flow.initialCaptureId,
                        eventCaptureId = flow.lastCaptureId,
                        cameraType = flow.sessionContext?.cameraType,
                        cameraLensType = flow.sessionContext?.cameraLensType,
                        scene = flow.sessionContext?.scene,
                        durationMs = duration,
                        retakeStrategy = flowInfo.retakeStrategy,
                        narrowedCaptureId = flow.lastCaptureId,
                        retakeCaptureId = flowInfo.retakeCaptureId?.takeIf { it.isNotBlank() },
                        autoRetakeGroup = flowInfo.autoRetakeGroup,
                        timeoutFallbackGroup = flowInfo.timeoutFallbackGroup,
                        selectedSource = flowInfo.selectedSource,
                        retakeEligible = flowInfo.retakeEligible?.let { if (it) 1 else 0 },
                        initialBlurScore = flowInfo.initialBlurScore?.takeIf { !it.isNaN() && !it.isInfinite() },
                        retakeBlurScore = flowInfo.retakeBlurScore?.takeIf { !it.isNaN() && !it.isInfinite() }
                    )
                )
            }
        }

        activity.trackEvent("photo_submit_click")

        // With a CropResultCallback in the intent and a non-null crop path, the callback runs in
        // lifecycleScope and the tracker and submitCrop steps are skipped. A null path falls
        // through to the normal submit.
        activity.intent.getParcelableExtra<CropResultCallback>("EXTRA_POST_CROP_ACTION")?.let { callback ->
            val path = activity.cropDataProvider()?.getCropPath(true)
            if (path != null) {
                activity.lifecycleScope.launch {
                    activity.handlePostCropAction(callback, path)
                }
                return
            }
        }

        val traceId = activity.traceId
        val isMultiCrop = activity.isMultiCrop()
        // Cleanup is called with this tap's time before the new state is added.
        PhotoCropSubmitPerformanceTracker.cleanup(cropNow)
        val map = PhotoCropSubmitPerformanceTracker.states
        val st = PhotoCropSubmitPerformanceTracker.SubmitState(
            seqId = UniqueIdGenerator.generateUniqueId(),
            traceId = traceId,
            searchType = if (isMultiCrop) "multi" else "single",
            clickTimeMs = cropNow
        )
        map[st.seqId] = st
        // The stage is logged on the state read back from the map under its new seqId.
        PhotoCropSubmitPerformanceTracker.logStage(map[st.seqId], "submit_click", cropNow)

        // The seqId is stored on the activity before submitCrop runs, so the submit can be matched
        // to this tracker state.
        activity.submitTraceId = st.seqId

        activity.submitCrop()
    }
}
