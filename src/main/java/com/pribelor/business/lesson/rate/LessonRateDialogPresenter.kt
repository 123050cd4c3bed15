/*
 * Shows the second-step rating dialog and sends lesson ratings to the server. LessonRateDispatcher
 * calls showSecondStep after the user picks thumbs up or down in the first dialog.
 * submitRateLesson records a tracking event, builds the request with buildRateRequest and reduces
 * the server result to a Boolean. The dispatcher also calls buildRateRequest directly to report a
 * cancel. The object holds no state of its own, so every call depends only on its arguments.
 */
package com.pribelor.business.lesson.rate

import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.melsatro.ailesson.common.v1.AiLessonCommon
import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_irate.proto.MODEL_IRATE
import com.ss.android.common.utility.extension.stringOf
import com.ss.android.common.utility.keyboard.SoftInputModeToken
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateInternalStyle
import logging.Logger
import app.lesson.track.LessonTrackingHelper

object LessonRateDialogPresenter {

    // 第二阶段反馈弹窗
    fun showSecondStep(
        activity: BaseActivity,
        fragmentManager: FragmentManager,
        event: ShowLessonRateEvent,
        feedbackHelper: FeedbackHelper,
        isLike: Boolean
    ) {
        // Both category numbers come from event.exitType, so the feedback options differ by exit
        // scene; isLike is passed through as positive.
        val dialog = RateDialog.create(
            negativeCategoryType = event.exitType.dislikeCategory,
            positive = isLike,
            feedbackHelper = feedbackHelper,
            showPositiveOption = true,
            positiveText = stringOf(R.string.live_tutor_evaluate_popup_helpful_title),
            negativeText = stringOf(R.string.live_tutor_evaluate_popup_unhelpful_title),
            scene = "ai_lesson",
            positiveCategoryType = event.exitType.likeCategory,
            helpfulBtnText = stringOf(R.string.g_live_tutor_rate_dialog_yes),
            unHelpfulBtnText = stringOf(R.string.g_live_tutor_rate_dialog_not_really),
            rateInternalStyle = RateInternalStyle.DEFAULT_SUBMIT,
            supportMultiSelection = true
        )

        // Returning early when the dialog is not shown means the soft input mode is never
        // acquired, so no token is left without a release.
        val showSuccess = dialog.showIfNotSaved(fragmentManager, "LessonRateDialog")
        if (!showSuccess) {
            Logger.d("LessonRatePresenter", "show failed: fm state saved")
            return
        }
        Logger.d("LessonRatePresenter", "showSecondStep success isHelpful=$isLike")
        // 弹窗存续期间使用 adjustResize，销毁时恢复
        val softMode = SoftInputModeToken.SoftInputModeFactory.acquire(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // On destroy, the observer releases the token (skipped if acquire gave null) and then
        // removes itself, so it runs once per dialog.
        val listen = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                softMode?.release()
                dialog.lifecycle.removeObserver(this)
            }
        }
        // The observer is attached only after a successful show; a dialog that never appears gets
        // no observer.
        dialog.lifecycle.addObserver(listen)
    }

    /**
     * Returns true only when the server answers Ok; an Err is logged and gives false, and nothing
     * is retried.
     */
    suspend fun submitRateLesson(
        event: ShowLessonRateEvent,
        isLike: Boolean,
        extraOptions: List<Pair<Long, String>>,
        submissionText: String
    ): Boolean {
        // The "submit" tracking event is sent before the request, so it is recorded even when the
        // request later fails.
        LessonTrackingHelper.reportRating(event, "submit", isLike, extraOptions.map { it.first })
        val feedbackType = if (isLike) {
            MODEL_IRATE.RateFeedbackActionType.RateFEEDBACK_ACTION_THUMBS_UP
        } else {
            MODEL_IRATE.RateFeedbackActionType.RateFEEDBACK_ACTION_THUMBS_DOWN
        }
        // The pairs are split into two lists in the same order, so optionIdList[i] still matches
        // optionList[i]; for example [(3, "a"), (7, "b")] becomes ids [3, 7] and names ["a", "b"].
        val request = buildRateRequest(event, feedbackType, extraOptions.map { it.first }, extraOptions.map { it.second }, submissionText)
        return when (val result = ServerRequester.rateAiLesson(request)) {
            is GMResult.Ok -> true
            is GMResult.Err -> {
                Logger.e(
                    "LessonRatePresenter",
                    "rateAiLesson failed err=${result.error.describe()}"
                )
                false
            }
        }
    }

    // 构建评分参数
    fun buildRateRequest(
        event: ShowLessonRateEvent,
        actionType: MODEL_IRATE.RateFeedbackActionType,
        optionIds: List<Long>,
        optionNames: List<String>,
        otherReason: String
    ): AiLessonApi.RateLessonRequest {
        // Each field is set on a new request, and nothing is shared between calls.
        return AiLessonApi.RateLessonRequest().apply {
            lessonId = event.lessonId
            sessionId = event.sessionId
            // An UNRECOGNIZED scene is sent as -1 instead of reading its value.
            scene = if (event.exitType.scene == AiLessonApi.LessonRateScene.UNRECOGNIZED) {
                -1
            } else {
                event.exitType.scene.value
            }
            // The action type is mapped the same way, with UNRECOGNIZED sent as -1.
            feedbackAction = if (actionType == MODEL_IRATE.RateFeedbackActionType.UNRECOGNIZED) {
                -1
            } else {
                actionType.value
            }
            // Empty lists and empty text leave their fields unset, so the cancel request from the
            // dispatcher carries no options or reason.
            if (optionIds.isNotEmpty()) this.optionIdList = optionIds
            if (optionNames.isNotEmpty()) this.optionList = optionNames
            if (otherReason.isNotEmpty()) this.otherReason = otherReason
            // The duration is always sent, even for a cancel.
            durationMs = event.stayDurationMs
            // The progress block is added only when progress is non-null, and the Double is
            // narrowed to Float without scaling, so 0.5 is sent as 0.5f.
            event.progress?.let { value ->
                val progress = AiLessonCommon.Progress()
                val progressOverview = AiLessonCommon.ProgressOverview()
                progressOverview.percent = value.toFloat()
                progress.overview = progressOverview
                this.progress = progress
            }
        }
    }
}
