/*
 * Runs the second step of the rate popup and sends the rating to the server. showSecondStep builds
 * a RateDialog from localized strings and shows it. It calls onFinish(true) at once if the dialog
 * cannot be shown; otherwise it calls onFinish(true) when the dialog's lifecycle is destroyed,
 * releasing the soft-input token at that point. submitRateLesson turns the chosen options and free
 * text into a RateLessonReq and sends it through ServerRequester. It returns true only for a
 * GMResult.Ok.
 */
package com.pribelor.business.drabetia.rate

import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_rate.proto.PB_EI_RATE.RateLessonReq
import com.ss.android.common.utility.keyboard.SoftInputModeToken
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateInternalStyle
import logging.Logger

class DrabeTiaRatePopupPresenter {
    companion object {
        private const val TAG = "DrabeTiaRatePresenter" // 日志标签
    }

    /**
     * Both outcomes report onFinish(true): a dialog that failed to show and a dialog that closed.
     * Only ShowRateTask reports false, and only when the entry dialog never appeared.
     */
    internal fun showSecondStep(
        activity: BaseActivity,
        fragmentManager: FragmentManager,
        feedbackHelper: FeedbackHelper,
        tracker: DrabeTiaRateTracker,
        isPositive: Boolean,
        onFinish: (Boolean) -> Unit
    ) {
        val secondStepTitle = activity.getString(R.string.live_tutor_evaluate_popup_helpful_title)
        val secondStepSubTitle = activity.getString(R.string.language_study_feedback_negative_title)
        val positiveOptions = activity.getString(R.string.g_live_tutor_rate_dialog_yes)
        val negativeOptions = activity.getString(R.string.g_live_tutor_rate_dialog_not_really)
        val positiveSubmit = activity.getString(R.string.language_study_feedback_submit_helped_content)
        val negativeSubmit = activity.getString(R.string.language_study_feedback_submit_unhelped_content)
        // isPositive chooses which side the dialog opens on; the tracker is passed as the feedback
        // callback, so the dialog's events reach it.
        val dialog = RateDialog.create(
            negativeCategoryType = 23,
            positive = isPositive,
            feedbackHelper = feedbackHelper,
            showPositiveOption = true,
            positiveText = secondStepTitle,
            negativeText = secondStepSubTitle,
            scene = "language_study",
            positiveCategoryType = 22,
            helpfulBtnText = positiveOptions,
            unHelpfulBtnText = negativeOptions,
            rateInternalStyle = RateInternalStyle.DEFAULT_SUBMIT,
            feedbackCallback = tracker,
            customHelpfulSubmitContent = positiveSubmit,
            customUnhelpfulSubmitContent = negativeSubmit,
            useOptionIdAsTrackId = true,
            onSubmit = null,
        )
        val shown = dialog.showSafely(fragmentManager, "DrabeTiaRateDialog")
        // When showing fails, no token is acquired and no observer is added, so nothing needs
        // releasing.
        if (!shown) {
            Logger.d(TAG, "showSecondStep failed: fragmentManager state saved isHelpful=$isPositive")
            onFinish(true)
            return
        }
        Logger.d(TAG, "showSecondStep success isHelpful=$isPositive")

        // The resize mode is held for as long as the dialog lives; acquire may return null, hence
        // the safe call on release.
        val token = SoftInputModeToken
            .SoftInputModeFactory.acquire(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The observer removes itself after its first onDestroy, so the release and onFinish run
        // once per dialog.
        dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                token?.release()
                onFinish(true)
                dialog.lifecycle.removeObserver(this)
            }
        })

    }

    // 封装提交评价接口（协程）
    suspend fun submitRateLesson(
        lessonId: String,
        sessionId: String,
        isPositive: Boolean,
        options: List<Pair<Long, String>>,
        userInput: String
    ): Boolean {
        // Only the ids are sent; the text half of each pair is dropped.
        val optionIds = options.map { it.first }

        val req = RateLessonReq().apply {
            this.lessonID = lessonId
            this.sessionID = sessionId
            // An empty list or empty text leaves the field unset rather than sending an empty
            // value; with no options and blank input, only ids and the action go out.
            if (optionIds.isNotEmpty()) this.optionIdList = optionIds
            if (userInput.isNotEmpty()) this.otherReason = userInput
            // 1 marks a helpful rating and 2 an unhelpful one.
            this.feedbackAction = if (isPositive) 1 else 2
        }

        Logger.d(
            TAG,
            "submitRateLesson start positive=$isPositive lessonId=$lessonId sessionId=$sessionId optionIds=$optionIds otherReasonLen=${userInput.length}"
        )
        val resp = ServerRequester.rateLesson(req)
        Logger.d(TAG, "submitRateLesson result=$resp.toLog")
        // Any result other than Ok, error results included, gives false; the wildcards are there
        // because the type arguments are erased at runtime.
        return when (resp) {
            is GMResult.Ok<*, *> -> true
            else -> false
        }
    }
}
