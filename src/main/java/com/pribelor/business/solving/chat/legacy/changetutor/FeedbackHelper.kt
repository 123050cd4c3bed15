/*
 * Sends change-tutor and rating feedback for one question, solution and answer to the server, then
 * reports the outcome. changeTutor and rate each log a tracking event and bridge an RxJava request
 * into a coroutine with suspendCancellableCoroutine. The coroutine resumes when the callback
 * wrapper fires. Each then clears pending and pushes a FeedbackStatus into statusLiveData.
 * confirmChangeTutor asks the user first and, on confirm, logs an event and launches changeTutor.
 * The TicketPayDialog built at construction is shown only when change-tutor fails with one
 * specific code.
 */
package com.pribelor.business.solving.chat.legacy.changetutor

import app.business.solving.chat.legacy.core.feedback.ChangeTutorCallback
import app.business.solving.chat.legacy.core.feedback.ChatInitializer
import app.business.solving.chat.legacy.core.feedback.RateCallback
import app.business.solving.chat.legacy.core.network.ChangeTutorError
import app.business.solving.chat.legacy.core.network.ChangeTutorSuccess
import app.business.solving.chat.legacy.core.network.RateError
import app.business.solving.chat.legacy.core.network.RateSuccess
import app.business.solving.chat.legacy.core.tracking.ChatPageTracker
import app.common.base.net.result.ApiResult
import app.common.base.ui.view.utils.ViewUtils
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import com.welsato.h.service.proto.Pb_I_Service
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.base.common.helper.FragmentViewModelBridge
import io.reactivex.android.schedulers.AndroidSchedulers
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import com.pribelor.business.solving.ticket.TicketDialogHelper
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_teacher.proto.PB_EI_Teacher
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.ui_standard.dialog.MessageDialog
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.interpay.service.TicketPayDialog
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FeedbackHelper(
    val questionId: Long,
    val solutionId: Long,
    val answerId: Long,
    val activity: BaseActivity,
    var autoSolutionType: AutoSolutionType
) {

    /**
     * Both changeTutor and rate reset this to false once their request finishes, whatever the
     * result.
     */
    var pending = false
    /**
     * Stays null when the activity stack is empty or its top is not a BaseActivity, and is then
     * passed to showCommonDialog as null.
     */
    var ticketPayDialog: TicketPayDialog? = null

    /**
     * Holds Hidden after changeTutor and Positive or Negative after rate. It is written with
     * value, which LiveData only accepts on the main thread.
     */
    val statusLiveData = MutableLiveData<FeedbackStatus>()

    init {
        ChatInitializer.preload()
        // The ticket dialog is bound to the activity currently on top of the stack
        ActivityStack.getTopActivity()?.let {
            // This shadows the constructor's activity, so the dialog binds to whatever activity is
            // on top, which may be a different one.
            val activity = it as? BaseActivity ?: return@let
            ticketPayDialog = TicketPayDialog(activity).apply { init() }
        }
    }

    /**
     * Returns true only when the server answers with code 0; a failure never throws here and comes
     * back as false.
     */
    suspend fun changeTutor(
        pageInfo: PageInfo?,
        reasons: List<Pair<Int, String>>,
        isShowToast: Boolean,
        otherReason: String
    ): Boolean {
        // Tracking happens only when reasons were picked, and it is always logged as a non-awesome
        // rating.
        if (reasons.isNotEmpty()) {
            ChatPageTracker.logRateFeedback(
                activity,
                questionId.toString(),
                solutionId.toString(),
                answerId.toString(),
                false,
                reasons.map { it.first },
                null,
                autoSolutionType
            )
        }
        // Suspends until ChangeTutorCallback, fed by the success or error consumer, resumes the
        // continuation with an ApiResult.
        val result = suspendCancellableCoroutine<ApiResult> { continuation ->
            val manager = ChatNetManager()
            val optionsList = reasons.map { it.second }
            val optionsIdList = reasons.map { it.first.toLong() }
            val callback = ChangeTutorCallback(continuation)
            val req = PB_EI_Teacher.EIChangeTeacherReq()
            req.questionId = questionId
            req.optionList = optionsList
            req.optionIdList = optionsIdList
            req.solutionId = solutionId
            // The free-text reason is attached only for logged-in users who typed something.
            if (AccountProvider.isLoggedIn() && otherReason.isNotEmpty()) {
                req.otherReason = otherReason
            }
            val observable = Pb_I_Service.changeTeacherRxJava(req)
            val disposable = ViewUtils.applySchedulers(observable)
                .subscribe(ChangeTutorSuccess(callback), ChangeTutorError(callback))
            // The manager is created fresh inside this block, so the disposable is kept only in
            // this call's own manager.
            manager.disposables.add(disposable)
        }
        val code = result.code
        val success = code == 0
        // This error code is answered with the ticket dialog
        if (!success && code == 39010001) {
            TicketDialogHelper.showCommonDialog(ticketPayDialog, pageInfo, questionId.toString(), null)
        }
        // Runs on both success and failure, so the feedback UI is hidden either way.
        pending = false
        statusLiveData.value = FeedbackStatus.Hidden
        if (isShowToast && success) {
            // The toast is posted on the main dispatcher and appears only on success when the
            // caller asked for it.
            withContext(Dispatchers.Main) {
                DialogHelper.from(activity).showText(ViewUtils.getString(R.string.flutter_tickets_use_ticket_toast))
            }
        }
        return success
    }

    /**
     * Returns result.isSuccess. Unlike changeTutor, tracking is logged even when reasons is empty.
     */
    suspend fun rate(isAwesome: Boolean, reasons: List<Pair<Int, String>>, source: String?, otherReason: String): Boolean {
        ChatPageTracker.logRateFeedback(
            activity,
            questionId.toString(),
            solutionId.toString(),
            answerId.toString(),
            isAwesome,
            reasons.map { it.first },
            source,
            autoSolutionType
        )
        val result = suspendCancellableCoroutine<ApiResult> { continuation ->
            val manager = ChatNetManager()
            val reasonVal = reasons.map { it.second }
            val reasonKey = reasons.map { it.first.toLong() }
            val comment = if (isAwesome) {
                ViewUtils.getString(R.string.flutter_awesome)
            } else {
                ViewUtils.getString(R.string.flutter_terrible)
            }
            val callback = RateCallback(continuation)
            // With no network the callback fails at once and no request is built, so the coroutine
            // resumes with a failed result.
            if (!manager.isNetworkAvailable()) {
                callback.onFailure()
            } else {
                val req = PB_QUESTION.RateQuestionReq()
                req.questionID = questionId
                // Example: isAwesome true sends action 1 with score 5, and false sends action 2
                // with score 1.
                req.feedbackAction = if (isAwesome) 1 else 2
                if (otherReason.isNotEmpty()) {
                    req.otherReason = otherReason
                }
                req.comment = comment
                req.score = if (isAwesome) 5 else 1
                // The option lists are set only when non-empty, so an empty selection leaves the
                // request fields at their defaults.
                if (reasonVal.isNotEmpty()) {
                    req.optionList = reasonVal
                }
                if (reasonKey.isNotEmpty()) {
                    req.optionIdList = reasonKey
                }
                req.solutionID = solutionId
                req.answerID = answerId
                // retry(3L) resubscribes up to three times after errors before RateError runs.
                // Both handlers are observed on the main thread.
                manager.rateDisposable = Pb_I_Service.rateQuestionRxJava(req).retry(3L)
                    .subscribeOn(ThreadManager.backgroundScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RateSuccess(manager, callback, questionId), RateError(manager, callback, questionId))
            }
        }
        val success = result.isSuccess
        pending = false
        // The status reflects the rating the user chose even when the request failed.
        statusLiveData.value =
            if (isAwesome) FeedbackStatus.Positive else FeedbackStatus.Negative

        return success
    }

    /**
     * This call does not suspend. changeTutor runs later in the activity's lifecycleScope, and its
     * Boolean result is discarded.
     */
    fun confirmChangeTutor(
        pageInfo: PageInfo?,
        reasons: List<Pair<Int, String>>,
        isShowToast: Boolean,
        otherReason: String
    ) {
        activity.let {
            if (it==null){
                return
            }
            MessageDialog(it).setTitle(it.getString(R.string.solving_change_tutor_confirm), R.style.ui_standard_dialog_title_middle)
                    .setLeftButton(it.getString(R.string.flutter_cancel)) {
                    }
                    .setRightButton(it.getString(R.string.flutter_confirm)) {
                        val params = LogParams()
                        params.put("question_id", questionId.toString())
                        params.put("solution_id", solutionId.toString())
                        // Builds a change_tutor_confirm event that carries the question and
                        // solution ids as strings.
                        val event = FragmentViewModelBridge.createEvent(
                            "change_tutor_confirm", "\$this\$log", params, "params", "change_tutor_confirm"
                        )
                        event.params.putAllIfNotExit(params)
                        EventLogger.log(activity, event)
                        // lifecycleScope cancels the launched coroutine when the activity is
                        // destroyed, which also cancels a pending suspendCancellableCoroutine.
                        activity.lifecycleScope.launch {
                            changeTutor(pageInfo, reasons, isShowToast = isShowToast, otherReason)
                        }
                    }.show()
        }


    }

}
