/*
 * Sends chat question requests through Pb_I_Service as RxJava streams: confirming OCR or grade
 * results, reporting question events and reporting question actions. Every request method first
 * calls isNetworkAvailable, which shows a snackbar when offline, then retries failed requests,
 * runs them on the background scheduler and delivers results on the main thread. Outcomes go back
 * through ChatNetResultCallBack where one is given. The questionId and chatId set by the
 * two-argument constructor feed updateQuestion and its logged event. Subscriptions are kept in
 * per-request Disposable fields so disposeAll can cancel them when the screen goes away.
 */
package com.pribelor.business.solving.chat.legacy.net

import apm.EventLogger as EventReporter
import com.base.common.event.question.QuestionEventReportedEvent
import app.toast.ToastManager.ToastBuilderFactory as SnackbarFactory
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.solving.chat.legacy.model.ChatNetType
import com.welsato.h.model_question.proto.MODEL_QUESTION.TagAIResult
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventReq
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventResp
import com.welsato.h.question.proto.PB_QUESTION.UpdateQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.UpdateQuestionResp
import com.welsato.h.service.proto.Pb_I_Service
import com.solution.common.data.report.record.ReportedSolution
import com.solution.common.data.report.record.ReportedSolutionStore
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.ThreadManager
import com.renvenia.android.h.intelligence.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ChatNetManager {

    /**
     * Each field holds the latest subscription of one request kind; starting the same kind again
     * overwrites it.
     */
    private var updateDisposable: Disposable? = null
    private var reportDisposable: Disposable? = null
    private var feedbackDisposable: Disposable? = null
    private var invitationDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private var editDisposable: Disposable? = null
    private var pollingDisposable: Disposable? = null
    /**
     * Public, unlike the other handles, so code outside this class can set and dispose it.
     */
    var rateDisposable: Disposable? = null
    /**
     * Both IDs stay empty with the no-arg constructor; a questionId that is not a valid Long is
     * sent as 0.
     */
    private var chatId = ""
    private var questionId = ""
    /**
     * Public so callers can tie their own subscriptions to this manager; once disposeAll runs,
     * anything added later is disposed at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    constructor(questionId: String, chatId: String) {
        this.chatId = chatId
        this.questionId = questionId
    }

    /**
     * Leaves both IDs at their defaults, which suits reportQuestionEvent and reportQuestionAction
     * because they take their IDs as arguments.
     */
    constructor()

    /**
     * recognitionType 1 confirms an OCR result and 2 confirms a grade; the callback gets at most
     * one of success or error, and none if the subscription was disposed first.
     */
    fun updateQuestion(
        isRight: Boolean,
        grade: Int,
        recognitionType: Int,
        callback: ChatNetResultCallBack
    ) {
        // Offline: the snackbar was already shown by isNetworkAvailable, so only the callback
        // fires and no event is logged.
        if (!isNetworkAvailable()) {
            callback.error()
            return
        }
        // Example: recognitionType 1 with isRight false gives orcWrong, ordinal 2; type 2 gives
        // gradle, ordinal 3; any other value gives none.
        val currentType =
            if (recognitionType == 1) if (isRight) ChatNetType.ocrRight else ChatNetType.orcWrong else if (recognitionType == 2) ChatNetType.gradle else ChatNetType.none
        val updateQuestionReq = UpdateQuestionReq()
        updateQuestionReq.questionId = questionId.toLongOrNull() ?: 0L
        // recognitionType is sent unchanged as updateType, and confirm and grade are set whatever
        // the type.
        updateQuestionReq.updateType = recognitionType
        updateQuestionReq.confirm = isRight
        updateQuestionReq.grade = grade
        // retry(3L) resubscribes up to three times, so the error branch runs only after four
        // failed attempts; observing on the main thread keeps callbacks and snackbars on the UI
        // thread.
        updateDisposable =
            Pb_I_Service.updateQuestionRxJava(updateQuestionReq).retry(3L)
                .subscribeOn(ThreadManager.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (updateDisposable != null && updateDisposable!!.isDisposed) return@subscribe
                    // A missing response, baseResp or error leaves code null, which counts as a
                    // failure below.
                    val questionResp = it as UpdateQuestionResp?
                    val code =
                        questionResp?.baseResp?.error?.code
                    // Any code other than 0, null included, fails; for null the event logs
                    // error_code "null".
                    if (code != 0) {
                        callback.error()
                        SnackbarFactory.create(ActivityStack.getTopActivity())
                            .showCommon(
                                ActivityStack.getTopActivity()
                                    .getString(R.string.share_submission_failed)
                            )
                    } else {
                        callback.success()
                    }
                    // Logged for every response that gets past the disposal check, whether it
                    // succeeded or failed.
                    val params = JSONObject()
                    params.put("question_id", questionId)
                    params.put("chat_id", chatId)
                    params.put("is_success", if (code == 0) "1" else "0")
                    params.put("error_code", code.toString())
                    params.put("type", currentType.ordinal.toString())
                    EventReporter.logEvent("chat_request_result", params, null, null)
                }, {
                    callback.error()
                    SnackbarFactory.create(ActivityStack.getTopActivity())
                        .showCommon(
                            ActivityStack.getTopActivity()
                                .getString(R.string.share_submission_exception)
                        )
                    val failedType = currentType
                    val params = JSONObject()
                    params.put("question_id", questionId)
                    params.put("chat_id", chatId)
                    params.put("is_success", "0")
                    params.put("error_code", (-1).toString())
                    params.put("type", failedType.ordinal.toString())
                    EventReporter.logEvent("chat_request_result", params, null, null)
                })
    }

    /**
     * Cancels the update, feedback, invitation, save and edit subscriptions, then the shared
     * composite.
     */
    fun disposeAll() {
        if (updateDisposable != null && !updateDisposable!!.isDisposed) {
            updateDisposable!!.dispose()
            updateDisposable = null
        }
        if (feedbackDisposable != null && !feedbackDisposable!!.isDisposed) {
            feedbackDisposable!!.dispose()
            feedbackDisposable = null
        }
        if (invitationDisposable != null && !invitationDisposable!!.isDisposed) {
            invitationDisposable!!.dispose()
            invitationDisposable = null
        }
        if (saveDisposable != null && !saveDisposable!!.isDisposed) {
            saveDisposable!!.dispose()
            saveDisposable = null
        }
        if (editDisposable != null && !editDisposable!!.isDisposed) {
            editDisposable!!.dispose()
            editDisposable = null
        }
        this.disposables.dispose()
    }

    /**
     * Has a UI side effect: when offline it shows a network-error snackbar on the top activity
     * before returning false.
     */
    fun isNetworkAvailable(): Boolean {
        return if (!NetworkUtils.isNetworkAvailable(BaseApplication.appContext)) {
            SnackbarFactory.create(ActivityStack.getTopActivity())
                .showCommon(
                    ActivityStack.getTopActivity()
                        .getString(R.string.ui_standard_network_exception)
                )
            false
        } else {
            true
        }
    }

    /**
     * Sends event type 1 for a question and solution; IDs that do not parse as Long are sent as 0,
     * and callback may be null.
     */
    fun reportQuestionEvent(
        questionId: String,
        solutionID: String?,
        callback: ChatNetResultCallBack?
    ) {
        if (!isNetworkAvailable()) {
            callback?.error()
            return
        }
        val reportQuestionEventReq = ReportQuestionEventReq()
        reportQuestionEventReq.questionID = questionId.toLongOrNull() ?: 0
        reportQuestionEventReq.solutionID = solutionID?.toLongOrNull() ?: 0
        reportQuestionEventReq.eventType = 1
        // Shares reportDisposable with reportQuestionAction, so the disposal check tests whichever
        // subscription was stored last.
        reportDisposable = Pb_I_Service.reportQuestionEventRxJava(reportQuestionEventReq).retry(3L)
                .subscribeOn(ThreadManager.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                            if (reportDisposable != null && reportDisposable!!.isDisposed) return@subscribe
                            val reportQuestionEventResp = it as ReportQuestionEventResp?
                            val code = reportQuestionEventResp?.baseResp?.error?.code
                            // Here the failure path only calls back: no snackbar and no logged
                            // event.
                            if (code != 0) {
                                callback?.error()
                            } else {
                                // Uses the parsed request IDs, so the store records 0 for any ID
                                // that did not parse.
                                val questionID = reportQuestionEventReq.questionID
                                val solutionID = reportQuestionEventReq.solutionID
                                // The store is updated before the event is posted, so a listener
                                // that reads the store when the event arrives finds the new entry.
                                ReportedSolutionStore.getInstance().add(ReportedSolution(questionID, solutionID))
                                EventBus.getDefault().post(QuestionEventReportedEvent())
                                callback?.success()
                            }
                        }) { throwable: Throwable? -> callback?.error() }
    }

    /**
     * Sends event type 6 for a question without a solution ID; it has no callback, and results and
     * errors are ignored.
     */
    fun reportQuestionAction(questionID: Long) {
        if (!isNetworkAvailable()) {
            return
        }
        val reportQuestionEventReq = ReportQuestionEventReq()
        reportQuestionEventReq.questionID = questionID
        reportQuestionEventReq.eventType = 6
        reportDisposable = Pb_I_Service.reportQuestionEventRxJava(reportQuestionEventReq).retry(3L)
                .subscribeOn(ThreadManager.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (reportDisposable != null && reportDisposable!!.isDisposed) return@subscribe }) {}
    }

    /**
     * Callback used by updateQuestion and reportQuestionEvent.
     */
    interface ChatNetResultCallBack {
        fun success()
        fun error()
    }

    interface GetTicketsNumCallBack {
        fun success(delta: Int)
        fun error()
    }

    interface ChatAnswerDetailCallBack {
        fun success(taskReward: TagAIResult?)
        fun error()
    }

    interface QuestionIncentiveTaskCallBack {
        fun success(taskType: Int)
        fun error()
    }

    /**
     * Generic result callback whose error carries a code and the Throwable.
     */
    interface INetResultCallback<T> {
        fun success(t: T?)
        fun error(code: Int, msg: Throwable)
    }

}
