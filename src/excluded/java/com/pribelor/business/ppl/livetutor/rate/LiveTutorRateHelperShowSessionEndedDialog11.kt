/*
 * Handles a helpful or unhelpful answer. When the activity is a BaseActivity, it opens a
 * cancelable, full-screen live-tutor rate dialog with the answer passed as helpful. It then
 * reports a tracking event for the chosen button with the question, solution and room ids. The
 * event is reported even when the activity is not a BaseActivity and no dialog opens.
 */
package com.pribelor.business.ppl.livetutor.rate

import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import shared.event.log.tracker.EventTracker
import shared.platform.android.ui.util.resource.ResourceUtils
import shared.platform.tracking.handler.TrackHandler
import shared.tutor.biz.session.live.rate.RateType

class LiveTutorRateHelperShowSessionEndedDialog11(
    private val activity: FragmentActivity,
    private val isAutoEnded: Boolean,
    private val questionId: Long,
    private val solutionId: Long,
    private val roomId: String,
    private val trackHandler: TrackHandler
) : Function1<Boolean, Unit> {
    /**
     * The dialog is shown under the tag rate. In the event, isAutoEnded true logs finish_rating;
     * false makes takeIf return null, so the elvis uses exit_rating.
     */
    override fun invoke(helpful: Boolean) {
        //监听回调 打开评价弹窗
        (activity as? BaseActivity)?.run {
            RateDialog.newInstance(
                rateQuestionId = 15,
                helpful = helpful,
                rateType = RateType.LIVE_TUTOR,
                cancelable = true,
                isFullScreen = true,
                helpfulAnswerTitle = ResourceUtils.getString(R.string.live_tutor_evaluate_popup_helpful_title),
                unHelpfulAnswerTitle = ResourceUtils.getString(R.string.live_tutor_evaluate_popup_unhelpful_title),
                rateReason = "live_tutor",
                14
            ).show(supportFragmentManager, "rate")
        }
        // 点击Helpful/Not helpful
        EventTracker.instance.report(
            trackHandler,
            buttonName = if (helpful) "helpful" else "unhelpful",
            logExtra = "finish_rating".takeIf { isAutoEnded } ?: "exit_rating",
            params = hashMapOf(
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "room_id" to roomId
            )
        )
    }
}
