/*
 * Drives a paged question-history list. refresh and onLoadMore both go through fetchHistory, which
 * sends a cursor-based scan request and, on a successful reply, stores the returned cursor and
 * hasMore flag, merges the page into the shared questions list and pushes the list and a load
 * state to the observable holders. deleteQuestions sends a remove request for a set of ids and, on
 * success, drops those ids from the same list before calling back. Every history reply ends in a
 * dev_solve_get_history event carrying duration, result code and network status, so tracker must
 * be assigned before the first reply arrives.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.welsato.common.track.EventSender
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.orDefault
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.TrackDurationUtils
import com.ss.android.eventgenerator.monitor.MonitorEvents
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.track.PageTrackNode
import eventlog.EventReporter
import logging.AppLogger
import monitor.ErrorReporter
import network.NetworkStatus
import org.json.JSONException
import org.json.JSONObject
import com.bytedance.rpc.callback.RpcCallback
import toast.ToastHelper

class QuestionHistoryFragmentViewModel : ViewModel(), QuestionHistoryContract {
    override lateinit var tracker: EventTracker

    private var loadingMore: Boolean = false
    private var requesting: Boolean = false
    @Volatile
    private var deleting: Boolean = false
    private val tag = "QuestionHistoryFragmentViewModel"

    /**
     * Server-issued position of the next page. 0 asks for the first page, and each successful
     * fetch replaces it with newCursor.
     */
    private var cursor: Long = 0
    /**
     * Sent as the request limit, so each fetch asks for at most 15 items.
     */
    private val pageSize = 15
    private var hasMore = true

    /**
     * Items accumulated across pages. It is emptied only by refresh and trimmed by a successful
     * delete.
     */
    private val questions = ArrayList<HistoryQuestionWrapper>()
    private val _historyLiveData = d0_2<List<HistoryQuestionWrapper>>()
    private val _loadStateLiveData = d0_2<CommonLoadState>()
    private val _errorLiveData = d0_2<Throwable>()
    private val _reAskCountDownLiveData = d0_2<Boolean>()

    val historyLiveData: LiveData<List<HistoryQuestionWrapper>> get() = _historyLiveData
    override val loadState: LiveData<CommonLoadState> get() = _loadStateLiveData
    val error: LiveData<Throwable> get() = _errorLiveData
    val reAskCountDown = _reAskCountDownLiveData

    /**
     * When the last reply reported no further pages, no request is sent and the state goes
     * straight to Content.
     */
    override fun onLoadMore(loadType: Int) {
        if (hasMore) {
            loadingMore = true
            fetchHistory(loadType)
        } else {
            _loadStateLiveData.i(CommonLoadState.Content)
        }
    }

    /**
     * Resets paging to the first page and empties the list before fetching. The list is refilled
     * only if fetchHistory is called with loadType 8.
     */
    override fun refresh(loadType: Int) {
        loadingMore = false
        cursor = 0
        hasMore = true
        questions.clear()
        fetchHistory(loadType)
    }

    override fun hasMore(): Boolean = hasMore

    fun updateReAskCountDown() {
        // Emits true when at least one stored question reports needShowReAskCountDown, and false
        // when none do or the list is empty.
        _reAskCountDownLiveData.i(questions.any { it.needShowReAskCountDown() })
    }

    override fun deleteQuestions(questionIds: List<String>, callback: RemoveQuestionCallback) {
        val network = BaseApplication.ContextHolder.getContext()
        // When offline or while an earlier delete is pending, only a toast is shown and the
        // callback is never invoked.
        if (!NetworkUtils.isNetworkAvailable(network) || deleting) {
            ToastHelper.show(
                ToastHelper.Options.create(),
                ViewExtensions.getString(R.string.gauth_tutor_connection_unstable)
            )
            return
        }
        deleting = true
        Pb_I_Service.removeQuestionV2Async(PB_QUESTION.RemoveQuestionV2Req().apply {
            // The request takes numeric ids, so each string id is parsed with toLong.
            questionIDList = ArrayList(questionIds.map { it.toLong() })
        }, object : RpcCallback<PB_QUESTION.RemoveQuestionV2Resp> {
            override fun onFailure(error: RpcException) {
                callback.onFailure()
                ToastHelper.show(
                    ToastHelper.Options.create(),
                    ViewExtensions.getString(R.string.share_submission_failed)
                )
                deleting = false
            }

            override fun onSuccess(resp: PB_QUESTION.RemoveQuestionV2Resp?) {
                // Only an explicit error code 0 counts as success. A null response or a missing
                // baseResp compares as null and takes the failure branch.
                if (resp?.baseResp?.error?.code == 0) {
                    try {
                        // Matches each wrapper's getItemId against the string ids. A failure here
                        // is logged and reported, but the caller still gets onSuccess, since the
                        // server call succeeded.
                        questions.removeAll { questionIds.contains(it.getItemId()) }
                    } catch (e: Exception) {
                        AppLogger.e(tag, "history delete error")
                        ErrorReporter.report(e, "history delete error")
                    }
                    callback.onSuccess()
                } else {
                    callback.onFailure()
                    ToastHelper.show(
                        ToastHelper.Options.create(),
                        ViewExtensions.getString(R.string.share_submission_failed)
                    )
                }
                // Cleared only after the callback has run, so a delete started from inside the
                // callback is still refused.
                deleting = false
            }
        })
    }

    /**
     * Sends the current cursor with scanScene 1 and starts the getHistory timer, which
     * logGetHistoryEvent reads back when the reply arrives.
     */
    private fun fetchHistory(loadType: Int) {
        requesting = true
        _loadStateLiveData.l(CommonLoadState.Loading)
        val req = PB_QUESTION.ScanQuestionsV3Req().apply {
            cursor = this@QuestionHistoryFragmentViewModel.cursor
            limit = pageSize
            scanScene = 1
        }
        TrackDurationUtils.start("getHistory")
        Pb_I_Service.scanQuestionV3Async(req, object : RpcCallback<PB_QUESTION.ScanQuestionsV3Resp> {
            override fun onFailure(e: RpcException) {
                logGetHistoryEvent(e.code, e.message, false)
                _loadStateLiveData.l(CommonLoadState.NetworkError)
                _errorLiveData.i(e)
                // The toast appears only when items are already stored. With an empty list, the
                // NetworkError state alone reports the failure.
                if (questions.isNotEmpty()) {
                    MainThreadUtils.runOnUiThread {
                        ToastHelper.show(
                            ToastHelper.Options.create(),
                            ViewExtensions.getString(R.string.gauth_tutor_connection_unstable)
                        )
                    }
                }
            }

            override fun onSuccess(data: PB_QUESTION.ScanQuestionsV3Resp) {
                data.apply {
                    if (baseResp?.error?.code == 0) {
                        // Paging state is updated for every successful reply, whatever the
                        // loadType, so the next onLoadMore continues from newCursor.
                        this@QuestionHistoryFragmentViewModel.hasMore = this.hasMore
                        this@QuestionHistoryFragmentViewModel.cursor = newCursor
                        // only load type 8 appends the fetched page
                        if (loadType == 8) {
                            // A null aggregation list adds nothing. For example, a page of 15
                            // after 30 stored items gives 45.
                            questions.addAll(questionAggregationList?.map {
                                HistoryQuestionWrapper.fromAggregation(it)
                            }.orEmpty())
                        }
                        _historyLiveData.i(questions)
                        // Judged on the whole accumulated list, not on this page, so an empty
                        // final page after earlier items still yields Content.
                        if (questions.isEmpty()) {
                            _loadStateLiveData.i(CommonLoadState.Empty)
                        } else {
                            _loadStateLiveData.i(CommonLoadState.Content)
                        }
                    } else {
                        // Reached for any nonzero or missing error code.
                        _loadStateLiveData.i(CommonLoadState.Error)
                        if (questions.isNotEmpty()) {
                            MainThreadUtils.runOnUiThread {
                                ToastHelper.show(
                                    ToastHelper.Options.create(),
                                    ViewExtensions.getString(R.string.gauth_tutor_connection_unstable)
                                )
                            }
                        }
                    }
                    // Runs for success and server errors alike. For transport failures, onFailure
                    // logs with the exception's code instead.
                    logGetHistoryEvent(
                        errorCode = baseResp?.error?.code,
                        errorMessage = baseResp?.error?.eMessage,
                        success = baseResp?.error?.code == 0
                    )
                }
            }
        })
    }

    private fun logGetHistoryEvent(errorCode: Int?, errorMessage: String?, success: Boolean) {
        // Page names are read only when trackNode is a PageTrackNode; otherwise they stay null and
        // are left out of params.
        val page = (tracker.trackNode as? PageTrackNode)?.currentPageInfo?.pageName
        val fromPage = (tracker.trackNode as? PageTrackNode)?.fromPageInfo?.pageName
        // Reads the time since the start call in fetchHistory under the same key.
        val duration = TrackDurationUtils.getDuration("getHistory").toInt()
        val message = errorMessage.orDefault("")
        val netStatus = NetworkStatus.get()
        // 0 marks a successful request
        val status = if (success) 0 else 1
        // params receives every field, paramsCat receives error_code, net_status and status, and
        // paramsMet receives only duration. All three go to EventReporter.report.
        val params = JSONObject()
        val paramsCat = JSONObject()
        val paramsMet = JSONObject()
        try {
            params.put("duration", duration)
            paramsMet.put("duration", duration)
            if (errorCode != null) {
                params.put("error_code", errorCode)
                paramsCat.put("error_code", errorCode)
            }
            if (message != null) {
                params.put("error_message", message)
            }
            if (fromPage != null) {
                params.put("from_page", fromPage)
            }
            params.put("net_status", netStatus)
            paramsCat.put("net_status", netStatus)
            if (page != null) {
                params.put("page", page)
            }
            params.put("status", status)
            paramsCat.put("status", status)
            EventReporter.report(EventSender, null, "dev_solve_get_history", paramsCat, paramsMet, params)
        } catch (e: JSONException) {
            AppLogger.e(
                MonitorEvents.TAG,
                "error in ${MonitorEvents.TAG} logDevSolveGetHistory ${e.localizedMessage}"
            )
        }
    }
}
