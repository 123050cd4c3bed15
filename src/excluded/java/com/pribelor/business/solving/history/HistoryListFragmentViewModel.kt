/*
 * Holds the paged search history for a list screen, plus the delete and report requests made
 * against it. refresh resets paging, then scanQuestion asks for up to pageSize items starting at
 * cursor. Each reply advances cursor and hasMore, appends to questions and publishes the list and
 * a load state; loadMore reuses scanQuestion for the next page. deleteQuestions sends a removal
 * and, once the server confirms, drops those ids from the same questions list. setTracker must run
 * before any history reply arrives, because every reply is tracked through tracker.
 */
package com.pribelor.business.solving.history

import logging.Logger
import app.common.base.ui.toast.ToastHelper
import app.common.base.util.system.runtime.BusinessThreadUtils
import app.common.base.util.system.runtime.TimeCostRecorder
import app.common.page.track.handler.PageTrackHandler
import app.infra.monitor.error.report.util.ErrorReporter
import app.infra.rpc.callback.ApiCallback
import app.service.api.question.client.QuestionApi
import app.tracking.core.event.model.Tracker
import app.util.common.AppUtils
import androidx.lifecycle.LiveData
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.eventgenerator.monitor.SolvingDevTrackHelper
import com.ss.commonbusiness.context.load.CommonLoadState
import e.o.j0
import e.o.y
import org.json.JSONObject

/**
 *历史记录ViewModel
 */
class HistoryListFragmentViewModel : j0() {

    /**
     * Callback for reportEvent. Any error shows the unstable-connection toast and skips
     * successCallback. A success reply is cast to the batch report response, so a reply of another
     * type throws ClassCastException before successCallback runs.
     */
    class ReportCallback(private val successCallback: () -> Unit) : ApiCallback {
        override fun onError(error: RpcException) {
            ToastHelper.instance.show(ToastHelper.Options.create(ToastHelper.options, null, null, 3), AppUtils.getString(R.string.gauth_tutor_connection_unstable), null, 2)
        }

        override fun onSuccess(response: Any) {
            response as PB_QUESTION.BatchReportQuestionEventResp
            successCallback()
        }

    }

    private val logTag = "HistoryListFragmentViewModel"

    val pageSize = 15

    /**
     * Paging position. 0 asks for the first page, and each successful reply replaces it with
     * newCursor. hasMore comes from the same reply and gates loadMore.
     */
    var cursor: Long = 0
    var hasMore = true
    var isRefreshing = false
    private lateinit var tracker: Tracker

    //删除请求为异步操作，请求进行中时忽略重复的删除操作。
    @Volatile
    var isRemoving = false

    /**
     * Accumulates items across pages and is shared by paging, deletion and the countdown check.
     * The list itself is passed to questionListState on each successful reply.
     */
    val questions = ArrayList<HistoryQuestionWrapper>()
    private val questionListState = y<List<HistoryQuestionWrapper>>()
    private val loadState = y<CommonLoadState>()
    val errorState = y<Throwable>()

    private val reAskCountDownState = y<Boolean>()
    val reAskCountDown: LiveData<Boolean> = reAskCountDownState

    fun setTracker(tracker: Tracker) {
        this.tracker = tracker
    }

    /**
     * Starts over from the first page, with cursor 0, hasMore true and an empty list, so the next
     * reply becomes the whole list rather than an addition.
     */
    fun refresh(type: Int) {
        isRefreshing = false
        cursor = 0
        hasMore = true
        questions.clear()
        scanQuestion(type)
    }

    /**
     * 获取搜题记录（异步分页）
     */
    fun scanQuestion(type: Int) {
        loadState.b(CommonLoadState.Loading)

        val request = PB_QUESTION.ScanQuestionsV3Req()
        request.cursor = cursor
        request.limit = pageSize
        request.scanScene = 1

        // Started here and ended by TimeCostRecorder.end in trackHistoryResult, which every reply
        // path calls; together they measure the request duration.
        TimeCostRecorder.start("getHistory")
        QuestionApi.scanQuestionsV3(request, object : ApiCallback {
            override fun onSuccess(response: Any) {
                val resp = response as PB_QUESTION.ScanQuestionsV3Resp
                val baseError = resp.baseResp?.error

                // A reply counts as success only when baseResp carries an error object whose code
                // is 0. A missing baseResp or error falls to the else branch.
                if (baseError != null && baseError.code == 0) {
                    hasMore = resp.hasMore
                    cursor = resp.newCursor

                    // Only type 8 appends this page's aggregation items, each wrapped by
                    // fromAggregation. Other types keep the list as it was, but cursor and hasMore
                    // still advance.
                    if (type == 8) {
                        resp.questionAggregationList?.let { list ->
                            questions.addAll(list.map { HistoryQuestionWrapper.fromAggregation(it) })
                        }
                    }

                    //更新历史记录
                    questionListState.a(questions)
                    // Empty versus Content is judged on the whole accumulated list. An empty later
                    // page after earlier items therefore still gives Content.
                    if (questions.isEmpty()) {
                        loadState.a(CommonLoadState.Empty)
                    } else {
                        loadState.a(CommonLoadState.Content)
                    }
                } else {
                    loadState.a(CommonLoadState.Error)
                    // The toast appears only when earlier items are already loaded. With an empty
                    // list, the Error state is the only signal.
                    if (questions.isNotEmpty()) {
                        BusinessThreadUtils.instance.post {
                            ToastHelper.instance.show(ToastHelper.Options.create(ToastHelper.options, null, null, 3), AppUtils.getString(R.string.gauth_tutor_connection_unstable), null, 2)
                        }
                    }
                }

                // Passes a null code and message when baseResp or its error is missing.
                trackHistoryResult(baseError?.code, baseError?.eMessage, baseError != null && baseError.code == 0)
            }

            override fun onError(error: RpcException) {
                // Transport failures are tracked first, then set NetworkError and hand the
                // exception to errorState.
                trackHistoryResult(error.code, error.message, false)
                loadState.b(CommonLoadState.NetworkError)
                errorState.a(error)
                if (questions.isNotEmpty()) {
                    BusinessThreadUtils.instance.post {
                        ToastHelper.instance.show(ToastHelper.Options.create(ToastHelper.options, null, null, 3), AppUtils.getString(R.string.gauth_tutor_connection_unstable), null, 2)
                    }
                }
            }
        })
    }

    fun getLoadState(): LiveData<CommonLoadState> {
        return loadState
    }

    fun getQuestionList(): LiveData<List<HistoryQuestionWrapper>> {
        return questionListState
    }

    fun getTracker(): Tracker {
        return tracker!!
    }

    /**
     * 加载更多
     */
    fun loadMore(type: Int) {
        // When there are no further pages, no request is sent and the load state is simply set to
        // Content.
        if (hasMore) {
            isRefreshing = true
            scanQuestion(type)
        } else {
            loadState.a(CommonLoadState.Content)
        }
    }

    /**
     * 删除题目
     */
    interface RemoveCallback {
        fun onFailure()
        fun success()
    }

    fun removeQuestion(index: Int, callback: RemoveCallback) {
        // An index at or past the end is ignored without calling callback. Otherwise the single
        // question's id goes through deleteQuestions.
        if (index >= questions.size) return
        deleteQuestions(listOf(questions[index].questionId), callback)
    }

    fun deleteQuestions(ids: List<Long>, callback: RemoveCallback) {
        // If offline, or while a delete is in flight, this shows the connection toast and returns
        // without calling callback.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance.getContext()) || isRemoving) {
            ToastHelper.instance.show(ToastHelper.Options.create(ToastHelper.options, null, null, 3), AppUtils.getString(R.string.gauth_tutor_connection_unstable), null, 2)
            return
        }
        // Set before sending and cleared on both the success and error paths, so at most one
        // removal request is outstanding.
        isRemoving = true
        val removeRequest = PB_QUESTION.RemoveQuestionV2Req()
        removeRequest.questionIDList = ids
        val rpcCallback = object : ApiCallback {
            override fun onSuccess(response: Any?) {
                val resp = response as  PB_QUESTION.RemoveQuestionV2Resp?
                val baseError = resp?.baseResp?.error
                // Local rows are dropped only after the server confirms with code 0. A null
                // response or a nonzero code leaves questions untouched and reports failure.
                if (baseError != null && baseError.code == 0) {
                    removeLocalQuestions(ids)
                    callback.success()
                } else {
                    callback.onFailure()
                    ToastHelper.instance.show(ToastHelper.Options.create(ToastHelper.options, null, null, 3), AppUtils.getString(R.string.share_submission_failed), null, 2)
                }
                isRemoving = false
            }

            override fun onError(error: RpcException) {
                callback.onFailure()
                ToastHelper.instance.show(ToastHelper.Options.create(ToastHelper.options, null, null, 3), AppUtils.getString(R.string.share_submission_failed), null, 2)
                isRemoving = false
            }
        }
        QuestionApi.getService().removeQuestionV2(removeRequest, rpcCallback)
    }

    /**
     * 更新追问倒计时视图状态
     */
    fun updateReAskCountDown() {
        // True if any loaded question still needs the countdown; an empty list gives false.
        val needShow = questions.any { it.needShowReAskCountDown() }
        reAskCountDownState.a(needShow)
    }

    /**
     * 移除本地搜题记录
     */
    private fun removeLocalQuestions(ids: List<Long>) {
        try {
            // Collects every row whose id is in ids, then removes them as a set, and ids that are
            // not present are ignored. For ids [3, 7] and rows 1, 3, 7, only row 1 remains.
            val temp = questions.filter { ids.contains(it.questionId) }
            questions.removeAll(temp.toSet())
        } catch (e: Exception) {
            Logger.instance.e(logTag, "history delete error")
            ErrorReporter.report(e, "history delete error")
        }
    }

    fun reportEvent(onSuccess: () -> Unit) {
        // The request is sent with no fields set here. onSuccess runs only through ReportCallback
        // after a successful reply.
        val request = PB_QUESTION.BatchReportQuestionEventReq()
        val rpcCallback = ReportCallback(onSuccess)
        QuestionApi.getService().batchReportQuestionEvent(request, rpcCallback)
    }

    fun trackHistoryResult(code: Int?, message: String?, isSuccess: Boolean) {
        // Page names are read only when the tracker's handler is a PageTrackHandler; otherwise
        // both are null. Reading the lateinit tracker before setTracker throws.
        val pageInfo = (tracker.handler as? PageTrackHandler)?.currentPageInfo?.pageName
        val enterFrom = (tracker.handler as? PageTrackHandler)?.fromPageInfo?.pageName

        // Sends the elapsed time since scanQuestion started, the code, the message and a network
        // code. The network code is "0" on Wi-Fi, "2" with no network and "1" otherwise, so mobile
        // data gives "1". The status is 0 for success and 1 for failure.
        SolvingDevTrackHelper.instance.trackApi(
            null,
            TimeCostRecorder.end("getHistory").toInt(),
            code,
            AppUtils.orDefault(message, ""),
            enterFrom,
            if (NetworkUtils.isWifi(BaseApplication.instance.getContext())) "0" else if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance.getContext())) "2" else "1",
            pageInfo,
            null,
            if (isSuccess) 0 else 1,
            null,
            JSONObject(),
            JSONObject(),
            JSONObject()
        )
    }
}
