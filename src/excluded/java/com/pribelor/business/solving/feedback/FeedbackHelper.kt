/*
 * Sends a thumbs-up or thumbs-down rating for one question, solution and answer. rate first logs a
 * results_feedback analytics event, then suspends while a RateQuestionReq is built and sent
 * through QuestionApi, or resumes at once when there is no network. After resuming it hands
 * Positive or Negative to status and returns whether the request result reported success.
 * Construction triggers the rating option preload, and dialog event calls go to the
 * RateDialogEventHandler passed in through interface delegation.
 */
package com.pribelor.business.solving.feedback

import app.business.base.network.result.RequestResult
import app.business.base.widget.tips.ShortTips
import app.common.rpc.question.api.QuestionApi
import app.common.track.event.EventBuilder
import app.solving.answer.feedback.rate.RateContinuationCallback
import app.solving.answer.feedback.rate.RateDialogEventHandler
import app.solving.answer.feedback.rate.RateOptionRepository
import app.solving.answer.feedback.rate.RateQuestionCallback
import app.util.helper.ListUtils

import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.soloader.SysUtil
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity

import e.o.y

import kotlinx.coroutines.suspendCancellableCoroutine

class FeedbackHelper(
    val questionId: Long,
    val solutionId: Long,
    val answerId: Long,
    val activity: BaseActivity,
    val answerReportType: String,
    val rateDialogEventHandler: RateDialogEventHandler
) : RateDialogEventHandler by rateDialogEventHandler {

    val status = y<FeedbackStatus>()

    var isSubmitting: Boolean = false

    init {
        // Runs once per helper instance, before any rate call can happen.
        RateOptionRepository.preload()
    }

    suspend fun rate(
        isPositive: Boolean,
        checkedOptions: List<Pair<Int, String>>,
        diyContent: String?,
        otherReason: String
    ): Boolean {
        val questionId = questionId.toString()
        val solutionId = solutionId.toString()
        val answerId = answerId.toString()
        // Option ids become a comma list for the event, e.g. [(3,"Wrong"),(7,"Unclear")] gives
        // "3,7"; an empty list gives an empty string.
        val optionId = checkedOptions.map { it.first }.joinToString(",")
        val auto_solution_type = answerReportType
        val params = LogParams().apply {
            put("question_id", questionId)
            put("auto_solution_type", auto_solution_type)
            put("score", if (isPositive) "good" else "bad")
            put("content", optionId)
            put("diy_content", diyContent)
            put("solution_id", solutionId)
            put("answer_id", answerId)
        }
        val event = EventBuilder.create("results_feedback")
        event.addParams(params)
        EventLogger.log(activity, event)

        // Suspends until RateContinuationCallback resumes the continuation, either through the
        // offline shortcut or through the request's RateQuestionCallback.
        val result: RequestResult = suspendCancellableCoroutine { continuation ->
            val callback = RateContinuationCallback(continuation)
            val positivity = isPositive
            val questionId = this.questionId
            // Labels and ids are split into two parallel lists, so the example above sends
            // optionList [Wrong, Unclear] and optionIdList [3, 7].
            val options = ArrayList<String>()
            for (checkedOption in checkedOptions) {
                options.add(checkedOption.second)
            }
            val optionIds = ArrayList<Long>().apply {
                for (checkedOption in checkedOptions) {
                    add(checkedOption.first.toLong())
                }
            }
            val comment = ListUtils.getString(if (positivity) R.string.solve_feedback_button_helpful else R.string.solve_feedback_button_unhelpful)
            val context = BaseApplication.getInstance()
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
            // Offline, the user sees a connection tip, and the same flag then skips the request
            // below.
            if (!isNetworkAvailable) {
                ShortTips.create().show(ListUtils.getString(R.string.gauth_tutor_connection_unstable))
            }
            if (!isNetworkAvailable) {
                // Resume the callback right away without sending the request
                SysUtil.a(callback, 0, null, 3, null)
            } else {
                val req1 = PB_QUESTION.RateQuestionReq()
                req1.questionID = questionId
                // Action codes 1 and 2 are the same codes that FeedbackStatus.fromValue reads as
                // Positive and Negative.
                req1.feedbackAction = if (positivity) {
                    1
                } else {
                    2
                }
                val reason = otherReason
                // An empty reason leaves otherReason unset rather than sending an empty string.
                if (reason.isNotEmpty()) {
                    req1.otherReason = reason
                }
                req1.comment = comment
                // Score is fixed at 5 for positive and 1 for negative; no middle values are
                // produced.
                req1.score = if (positivity) {
                    5
                } else {
                    1
                }
                // Empty option lists are left unset, as with the reason above.
                if (options.isNotEmpty()) {
                    req1.optionList = options
                }
                if (optionIds.isNotEmpty()) {
                    req1.optionIdList = optionIds
                }
                req1.solutionID = this.solutionId
                req1.answerID = this.answerId


                val req = req1
                val requestCallback = RateQuestionCallback(callback, questionId)
                QuestionApi.getInstance()
                    .rateQuestion(req, requestCallback);
            }
        }

        // Reached after any resume, success or failure, so status follows isPositive even when the
        // request failed or was never sent.
        isSubmitting = false
        status.a(if (isPositive) FeedbackStatus.Positive else FeedbackStatus.Negative)
        // The caller learns of a failed or skipped request only through this Boolean.
        return result.isSuccess()
    }

    interface FeedbackCallback<T>
}
