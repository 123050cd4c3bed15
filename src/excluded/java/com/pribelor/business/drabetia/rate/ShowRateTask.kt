package com.pribelor.business.drabetia.rate

import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import logging.Logger

private const val TAG = "DrabeTiaRatePresenter"

class ShowRateTask(
    private val activity: BaseActivity,
    private val pending: DrabeTiaRateFrequencyController.Pending?,
    private val onFinish: (Boolean) -> Unit
) : Runnable {
    override fun run() {
        val courseId = pending?.courseId.orEmpty()
        val lessonId = pending?.lessonId.orEmpty()
        val sessionId = pending?.sessionId.orEmpty()
        val courseSource = pending?.courseSource ?: "gauth"

        val presenter = DrabeTiaRateGate.popupPresenter
        val fragmentManager = activity.supportFragmentManager
        Logger.d(
            TAG,
            "show start activity=${activity.javaClass.simpleName} lessonId=$lessonId courseId=$courseId sessionId=$sessionId courseSource=$courseSource"
        )
        val tracker = DrabeTiaRateTracker(activity, courseId, lessonId, courseSource)
        val feedbackHelper = FeedbackHelper(
            0L,
            0L,
            0L,
            activity,
            answerReportType = "language_study",
            rateDialogEventHandler = DrabeTiaRateLogger(),
            suspendHandler = FeedbackSubmitHelper(
                presenter = presenter,
                lessonId = lessonId,
                sessionId = sessionId,
                onResult = DrabeTiaRatePopupMarkSubmitted
            ),
        )
        val shown = ElsaZoTutorServiceProxy.showSessionEndedChoiceDialog(
            activity,
            RateDialogType.OTHER.ordinal,
            tracker,
            { isPositive ->
                when (isPositive) {
                    true -> {
                        Logger.d(TAG, "entry dialog result=helpful")
                        presenter.showSecondStep(
                            activity = activity,
                            fragmentManager = fragmentManager,
                            feedbackHelper = feedbackHelper,
                            tracker = tracker,
                            isPositive = true,
                            onFinish = onFinish,
                        )
                    }
                    false -> {
                        Logger.d(TAG, "entry dialog result=unhelpful")
                        presenter.showSecondStep(
                            activity = activity,
                            fragmentManager = fragmentManager,
                            feedbackHelper = feedbackHelper,
                            tracker = tracker,
                            isPositive = false,
                            onFinish = onFinish,
                        )
                    }
                    null -> {
                        // 用户取消弹窗
                        Logger.d(TAG, "entry dialog result=cancel")
                        onFinish(true)
                    }
                }
            }
        )
        if (!shown) {
            Logger.d(TAG, "show failed: entry fragmentManager state saved")
            onFinish(false)
        } else {
            // 通知首弹已展示
            DrabeTiaRatePopupMarkFirstStepShown()
        }
    }
}
