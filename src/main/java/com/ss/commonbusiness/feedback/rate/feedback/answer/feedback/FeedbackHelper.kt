/*
 * Sends a user's helpful or unhelpful rating of an answer and reports the outcome. rate is the
 * entry point: it logs an analytics event and marks submitting. It then either hands the rating to
 * an injected SuspendRateHandler or calls submitRating, which turns the asynchronous
 * rateQuestionAsync call into a suspending one whose RpcResult holds either the returned rate
 * sequence or an error. A completed attempt sets statusLiveData to Positive or Negative. Dialog
 * events go straight on to rateDialogEventHandler, and RateQuestionSender sends a one-shot quick
 * rating without a coroutine or instance state.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import androidx.lifecycle.MutableLiveData
import api.response.ResponseChecker
import app.toast.ToastManager
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION.RateQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.RateQuestionResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.infrastructure.network.RpcResult
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.logEventToSession
import com.ss.commonbusiness.feedback.rate.RateManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class FeedbackHelper(
    val questionId: Long,
    val solutionId: Long,
    val answerId: Long,
    val activity: BaseActivity,
    val answerReportType: String,
    val bizId: String = "",
    val rateQuestionScene: Int = -1,
    val rateDialogEventHandler: ChatInputMedia,
    val suspendHandler: SuspendRateHandler? = null
) : ChatInputMedia {

    /**
     * FeedbackOptionsHelper.fetchItems is started as soon as a helper is built, before any rating
     * is made.
     */
    init {
        FeedbackOptionsHelper.fetchItems()
    }

    /**
     * True only while rate awaits a submission; the finally block in rate clears it on success,
     * failure and cancellation alike.
     */
    var submitting: Boolean = false

    val statusLiveData = MutableLiveData<FeedbackStatus>()

    suspend fun rate(
        isGood: Boolean,
        options: List<Pair<Long, String>>,
        diyContent: String? = null,
        otherReason: String = "",
        isSkip: Boolean = false,
        suppressRatePop: Boolean = false
    ): Boolean {
        // The analytics event fires only on the built-in path and never for skips; content is the
        // option ids joined by commas, so options (3, "A") and (7, "B") give "3,7".
        if (suspendHandler == null && !isSkip) {
            "results_feedback".logEventToSession(activity, LogParams().apply {
                put("question_id", questionId.toString())
                put("auto_solution_type", answerReportType)
                put("score", if (isGood) {
                    "good"
                } else {
                    "bad"
                })
                put("content", options.map { it.first }.joinToString(","))
                put("diy_content", diyContent)
                put("solution_id", "$solutionId")
                put("answer_id", "$answerId")
            })
        }

        submitting = true
        // An injected handler's Boolean wins; otherwise success means the RpcResult has no error.
        // Cancellation is rethrown so the coroutine still cancels, while any other exception is
        // logged and returns false without touching statusLiveData.
        val success = try {
            suspendHandler?.submitRate(isGood, options, otherReason)
                ?: (submitRating(isGood, options, otherReason, isSkip, suppressRatePop).error == null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.appLogger.error("FeedbackHelper", "rate failed", e)
            return false
        } finally {
            submitting = false
        }
        if (!isSkip) {
            // Set after any completed attempt, even one whose success is false; LiveData.setValue
            // requires the main thread, so rate must resume there.
            statusLiveData.value = if (isGood) FeedbackStatus.Positive else FeedbackStatus.Negative
        }
        return success
    }

    suspend fun submitRating(
        isGood: Boolean,
        options: List<Pair<Long, String>>,
        otherReason: String,
        isSkip: Boolean,
        suppressRatePop: Boolean
    ): RpcResult<String> = suspendCancellableCoroutine { continuation ->
        val optionContentList = mutableListOf<String>()
        // Splits the option pairs into parallel content and id lists that keep the same order.
        for ((_, content) in options) {
            optionContentList.add(content)
        }
        val optionIdList = mutableListOf<Long>()
        for ((id, _) in options) {
            optionIdList.add(id)
        }
        // The comment field carries the localized button label for the chosen side.
        val comment = getString(if (isGood) R.string.solve_feedback_button_helpful else R.string.solve_feedback_button_unhelpful)
        val callback = RateResultCallback(continuation, suppressRatePop)
        // Without a network connection the request is not sent and the rating fails right away
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            ToastManager.builder().showUnlessShowing(getString(R.string.gauth_tutor_connection_unstable))
            callback.onFailure()
        } else {
            Pb_I_Service.rateQuestionAsync(
                RateQuestionReq().apply {
                    questionID = questionId
                    // Skip outranks the verdict: with isSkip and isGood both true, action 4 is
                    // sent while the score stays 5.
                    feedbackAction = when {
                        isSkip -> 4
                        isGood -> 1
                        else -> 2
                    }
                    // Empty text, empty lists, an empty bizId and a rateQuestionScene of -1 leave
                    // the matching request fields unset.
                    if (otherReason.isNotEmpty()) this.otherReason = otherReason
                    this.comment = comment
                    this.score = if (isGood) 5 else 1
                    if (optionContentList.isNotEmpty()) this.optionList = optionContentList
                    if (optionIdList.isNotEmpty()) this.optionIdList = optionIdList
                    this.solutionID = solutionId
                    this.answerID = answerId
                    if (this@FeedbackHelper.bizId.isNotEmpty()) this.bizId = this@FeedbackHelper.bizId
                    if (this@FeedbackHelper.rateQuestionScene != -1) this.rateQuestionScene = this@FeedbackHelper.rateQuestionScene
                },
                RateQuestionCallback(
                    callback,
                    questionId
                )
            )
        }
    }

    class RateResultCallback(private val continuation: CancellableContinuation<RpcResult<String>>, private val suppressRatePop: Boolean)
        : ResultCallback<RateQuestionResp> {
        override fun onSuccess(resp: RateQuestionResp) {
            // The continuation resumes before the score dialog is considered, and suppressRatePop
            // can veto a dialog the server requests through showRatePop.
            continuation.resume(RpcResult(resp.rateSeq))
            if (!suppressRatePop && resp.showRatePop) {
                RateManager.showScoreDialog(500L, true)
            }
        }

        /**
         * A missing error is replaced by a Throwable built from the code, so the result always
         * carries an error; the no-argument call from the offline branch gives the message "-1".
         */
        override fun onFailure(code: Int, error: Throwable?) {
            continuation.resume(
                RpcResult(
                    error = error ?: Throwable(code.toString())
                )
            )
        }
    }

    /** Tells the handler that the rate prompt of the given side closes into a submit (sent as onCloseRate). */
    fun setFeedbackShowed(isGood: Boolean) = onCloseRate(isGood)

    /**
     * These three overrides only delegate, so a FeedbackHelper can be passed wherever a
     * ChatInputMedia is expected.
     */
    override fun onShowRate(isGood: Boolean) {
        rateDialogEventHandler.onShowRate(isGood)
    }

    override fun onCloseRate(isGood: Boolean) {
        rateDialogEventHandler.onCloseRate(isGood)
    }

    override fun onRateResult(
        isGood: Boolean,
        isSkip: Boolean,
        options: List<Pair<Long, String>>
    ) {
        rateDialogEventHandler.onRateResult(isGood, isSkip, options)
    }

    /**
     * Lets a caller replace the network request; rate then skips both the analytics event and
     * submitRating.
     */
    interface SuspendRateHandler {
        suspend fun submitRate(
            isGood: Boolean,
            options: List<Pair<Long, String>>,
            otherReason: String
        ): Boolean
    }

    object RateQuestionSender {
        /**
         * Sends scene 1 with only the three ids and the action, and neither returns a result nor
         * suspends; a success toast appears only when the base response passes ResponseChecker,
         * and every other outcome is just logged.
         */
        fun sendQuickRate(
            questionID: Long,
            solutionID: Long,
            answerID: Long,
            isGood: Boolean,
        ) {
            Pb_I_Service.rateQuestionAsync(RateQuestionReq().apply {
                this.questionID = questionID
                this.solutionID = solutionID
                this.answerID = answerID
                this.rateQuestionScene = 1
                this.feedbackAction = if (isGood) 1 else 2
            }, object : RpcCallback<RateQuestionResp> {
                override fun onSuccess(resp: RateQuestionResp?) {
                    if (ResponseChecker.isSuccess(resp?.baseResp)) {
                        ToastManager.builder().showPositive(getString(R.string.ui_standard_submit_success))
                    } else {
                        Logger.appLogger.error("FeedbackHelper", "FeedbackHelper error: ${resp?.baseResp?.error?.code}")
                    }
                }

                override fun onError(error: RpcException) {
                    Logger.appLogger.error("FeedbackHelper", "FeedbackHelper error: ${error.code}")
                }
            })
        }
    }

    /**
     * onFailure defaults to code -1 with no error, which RateResultCallback still turns into a
     * non-null error.
     */
    interface ResultCallback<T> {
        fun onSuccess(resp: T)

        fun onFailure(code: Int = -1, error: Throwable? = null)
    }

}
