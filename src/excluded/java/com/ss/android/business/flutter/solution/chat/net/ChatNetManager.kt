/*
 * Sends the update-question RPC for one question and chat, then reports the outcome in three ways:
 * a ChatNetResultCallBack call, a toast on failure, and a "chat_request_result" tracking event.
 * The ids are fixed at construction and are read both to build the request and to fill the event.
 * updateQuestion runs checkNetwork first, builds the request, subscribes, and keeps the
 * subscription in updateDisposable, which the success handler consults before acting. Callback
 * interfaces for callers are nested in the class.
 */
package com.ss.android.business.flutter.solution.chat.net

import com.bytedance.common.utility.NetworkUtils
import com.welsato.h.model_question.proto.MODEL_QUESTION.TagAIResult
import com.welsato.h.question.proto.PB_QUESTION.UpdateQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.UpdateQuestionResp
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import e.a.c.EventTracker
import e.b.c.a.AppResources
import e.i.b.a.a.RpcService
import e.q.a.g.j.StringRes
import e.q.a.g.j.j.a.z.MessageType
import e.q.a.h.f.m.AppScopes
import e.q.a.t.t.ToastHelper
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * 网络请求封装类
 */
class ChatNetManager {
    private val compositeDisposable = l.a.g.a()

    private var answerDisposable: Disposable? = null
    private var detailDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null
    private var ticketDisposable: Disposable? = null
    private var ticketsNumDisposable: Disposable? = null
    private var incentiveDisposable: Disposable? = null
    private var taskDisposable: Disposable? = null
    /**
     * Both ids start empty and are set only by the two-argument constructor; with the no-argument
     * constructor the request carries question id 0 and the event carries empty strings.
     */
    private var chatId: String = ""
    private var questionId: String = ""

    constructor()

    /**
     * Takes questionId before chatId, the reverse of the field order, so callers must pass them in
     * this order.
     */
    constructor(questionId: String, chatId: String) : this() {
        this.chatId = chatId
        this.questionId = questionId
    }

    /**
     * 校验网络
     */
    fun checkNetwork(): Boolean {
        // When this check fails, a network-exception toast is shown and false is returned;
        // updateQuestion then reports error without sending anything.
        if (!NetworkUtils.e(BaseApplication.r.a())) {
            AppResources.showToast(
                ActivityStack.c(),
                StringRes.ui_standard_network_exception,
                "ActivityStack.getTopActi\u2026andard_network_exception)",
                ToastHelper.create(ActivityStack.c())
            )
            return false
        }
        return true
    }

    /**
     * 执行rpc请求
     * @param callback 请求结果回调
     */
    fun updateQuestion(
        confirm: Boolean,
        grade: Int,
        updateType: Int,
        callback: ChatNetResultCallBack
    ) {
        // A failed check ends the call with error() and no tracking event, since no request was
        // sent.
        val checkNetworkValid = checkNetwork()
        if (!checkNetworkValid) {
            callback.error()
            return
        }
        // type only feeds the tracking event: updateType 1 maps to ocrRight or orcWrong depending
        // on confirm, 2 maps to gradle, and any other value stays none; the request itself carries
        // the raw updateType.
        var type = MessageType.none
        if (updateType == 1) {
            type = if (confirm) {
                // 方案流程中 点击了 ocr正确
                MessageType.ocrRight
            } else {
                // 方案流程中 点击了ocr错误
                MessageType.orcWrong
            }
        } else if (updateType == 2) {
            type = MessageType.gradle
        }
        val req = UpdateQuestionReq()
        // A question id that is not a valid long falls back to 0, e.g. "123" becomes 123 while ""
        // or "abc" become 0.
        req.questionId = questionId.toLongOrNull() ?: 0L
        req.updateType = updateType
        req.confirm = confirm
        req.grade = grade
        // The handle is kept so the success handler can check it; a second call replaces the
        // reference held from the first.
        updateDisposable =
            RpcService.instance().send(req).retry(3L).build().subscribeOn(AppScopes.io.scheduler())
                .observeOn(l.a.f.a.a.a()).subscribe({ response ->
                    val resp: UpdateQuestionResp = response as UpdateQuestionResp
                    // A disposed subscription skips both the callback and the tracking event.
                    if (updateDisposable?.isDisposed == true) {
                        return@subscribe
                    }
                    var isSuccess: Boolean
                    // Only an error code of exactly 0 counts as success; a missing baseResp or
                    // error gives null, which takes the failure branch and is tracked as the
                    // string "null".
                    val errorCode = resp.baseResp?.error?.code
                    if (errorCode == 0) {
                        isSuccess = true
                        callback.success()
                    } else {
                        callback.error()
                        AppResources.showToast(
                            ActivityStack.c(),
                            StringRes.share_submission_failed,
                            "ActivityStack.getTopActi\u2026.share_submission_failed)",
                            ToastHelper.create(ActivityStack.c())
                        )
                        isSuccess = false
                    }
                    // type is logged as the MessageType ordinal, so reordering that enum changes
                    // the logged values.
                    val eventParam = JSONObject().apply {
                        put("question_id", questionId)
                        put("chat_id", chatId)
                        put("is_success", if (isSuccess) "1" else "0")
                        put("error_code", errorCode.toString())
                        put("type", type.ordinal.toString())
                    }
                    EventTracker.track("chat_request_result", eventParam, null, null)
                }, { throwable ->
                    callback.error()
                    AppResources.showToast(
                        ActivityStack.c(),
                        StringRes.share_submission_exception,
                        "ActivityStack.getTopActi\u2026are_submission_exception)",
                        ToastHelper.create(ActivityStack.c())
                    )
                    val errorType = type
                    val eventParam = JSONObject().apply {
                        put("question_id", questionId)
                        put("chat_id", chatId)
                        put("is_success", "0")
                        put("error_code", (-1).toString())
                        put("type", errorType.ordinal.toString())
                    }
                    EventTracker.track("chat_request_result", eventParam, null, null)
                })
    }

    /**
     * 请求成功 失败回调
     */
    interface ChatNetResultCallBack {
        fun success()

        fun error()
    }

    /**
     * 简化的reqeust回调接口定义
     */
    interface INetResultCallback<T> {
        fun success(resp: T)

        fun error(errorCode: Int, e: Throwable?)
    }

    interface QuestionIncentiveTaskCallBack {
        fun success(taskType: Int)

        fun error()
    }

    interface GetTicketsNumCallBack {
        fun success(num: Int)

        fun error()
    }

    interface ChatAnswerDetailCallBack {
        fun success(answerDetail: TagAIResult)

        fun error()
    }
}
