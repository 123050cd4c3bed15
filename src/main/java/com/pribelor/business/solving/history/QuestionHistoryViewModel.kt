/*
 * Runs the question history list. It starts paged scans through the RPC service, tracks the
 * loading flags, publishes results and state through LiveData, removes selected questions on the
 * server, and logs a timing event for history fetches. A load runs from loadQuestions to
 * scanQuestion, then to a ScanQuestionCallback given this view model, the request and the index.
 * The paging state lives in loader. setTrackHolder must be called before getTrackHolder or
 * logGetHistory, because tracker is lateinit.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.history.QuestionHistoryLoader.LoadRequest
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.welsato.common.track.EventConstants
import com.welsato.h.question.proto.PB_QUESTION.RemoveQuestionV2Req
import com.welsato.h.question.proto.PB_QUESTION.RemoveQuestionV2Resp
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsV3Req
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.orDefault
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.eventgenerator.monitor.SolvingDevTrackHelper
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.track.PageTrackable
import logging.Logger
import monitor.ErrorReporter
import network.NetworkStatusHelper
import org.json.JSONException
import org.json.JSONObject
import com.bytedance.rpc.callback.RpcCallback
import app.toast.ToastManager

class QuestionHistoryViewModel : ViewModel(), HistoryListViewContract {

    private val logTag = "QuestionHistoryFragmentViewModel"

    var scene: QuestionHistoryScene = QuestionHistoryScene.STANDARD

    /**
     * The loader takes the value scene has when the view model is constructed.
     */
    internal var loader = QuestionHistoryLoader(scene)
    val questionList = ArrayList<HistoryQuestionWrapper>()
    val questionsLiveData = MutableLiveData<List<HistoryQuestionWrapper>>()
    val loadStateLiveData = MutableLiveData<CommonLoadState>()
    val errorLiveData = MutableLiveData<Throwable>()
    val reAskCountDownFlag = MutableLiveData<Boolean>()
    /**
     * This is the same LiveData object as reAskCountDownFlag, not a copy.
     */
    val reAskCountDown = reAskCountDownFlag

    private lateinit var tracker: HistoryTrackHolder
    var loadingMore = false
    var loading = false
    @Volatile
    private var deleting = false

    override fun getLoadState(): LiveData<CommonLoadState> = loadStateLiveData

    override fun isSelectionMode(): Boolean = loader.hasMore

    override fun setTrackHolder(holder: HistoryTrackHolder) {
        tracker = holder
    }

    override fun getTrackHolder(): HistoryTrackHolder {
        return tracker
    }

    override fun setSelectedIndex(index: Int) {
        // Requests are ignored while a load is pending. With no pages left, Content is published
        // so the loading state ends.
        if (loader.pendingLoad != null) return
        if (!loader.hasMore) loadStateLiveData.setValue(CommonLoadState.Content)
        else loadQuestions(index = index)
    }

    override fun setCurrentTab(index: Int) {
        loadQuestions(index = index, refresh = true)
    }

    fun cancelLoad() {
        // Once cleared, finishLoad returns false for the request that was in flight.
        loader.pendingLoad = null
    }

    /**
     * Starts a new load unless one is pending or nothing more is left;
     * a refresh always starts over, retries stop after three attempts.
     */
    fun loadQuestions(index: Int = 8, refresh: Boolean = false, retry: Boolean = false) {
        val loader = loader
        // A plain or retry load is dropped while one is pending or when hasMore is false. A retry
        // is also dropped once three retries have counted up; the fourth call sees 3 and stops. A
        // refresh skips every check.
        val load = if (!refresh && (loader.pendingLoad != null || !loader.hasMore) ||
            retry && !refresh && loader.retryCount >= 3
        ) {
            null
        } else {
            // Only a non-refresh retry adds to the count. Every other started load resets it to 0.
            loader.retryCount = if (retry && !refresh) loader.retryCount + 1 else 0
            loader.requestCounter += 1
            LoadRequest(
                loader.requestCounter,
                refresh,
                if (refresh) 0L else loader.cursor,
                if (!refresh) loader.pageCursor else 0L
            ).also {
                loader.pendingLoad = it
            }
        }
        if (load != null) {
            loading = true
            // The list observer reads loadingMore to choose between appending and replacing.
            loadingMore = !load.refresh
            // postValue can be called from any thread and delivers the value later on the main
            // thread.
            loadStateLiveData.postValue(CommonLoadState.Loading)
            scanQuestion(load, index)
        }
    }

    private fun scanQuestion(load: LoadRequest, index: Int) {
        val loader = loader
        val req = ScanQuestionsV3Req()
        req.scanScene = loader.scene.scanScene
        req.cursor = load.cursor
        // Each page asks for at most 15 questions.
        req.limit = 15
        // The page cursor is sent only in the STANDARD scene.
        if (loader.scene == QuestionHistoryScene.STANDARD) {
            req.pageCursor = load.pageCursor
        }
        // Starts the "getHistory" timer that logGetHistory reads for its duration.
        ElapsedTimer.start("getHistory")
        Pb_I_Service.scanQuestionV3Async(req, ScanQuestionCallback(this, load, index))
    }

    fun updateReAskCountDown() {
        // setValue must be called on the main thread. The flag is true if any loaded question
        // still needs the re-ask countdown.
        reAskCountDownFlag.setValue(questionList.any {
            it.needShowReAskCountDown()
        })
    }

    override fun loadHistory(questionIds: List<String>, callback: HistoryListActionListener) {
        // When offline, or while a removal is running, a toast is shown and the callback is not
        // called.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApp()) || deleting) {
            ToastManager.show(ToastManager.Config.create(),
                getString(R.string.gauth_tutor_connection_unstable)
            )
            return
        }
        deleting = true
        val qIds = ArrayList<Long>()
        val pageIds = ArrayList<Long>()
        // Ids that belong to page-history items go to pageIds, other numeric ids go to qIds, and
        // non-numeric ids are dropped. For ["12", "x", "40"] with 40 a page item, qIds is [12] and
        // pageIds is [40].
        questionList.filter {
            it.isPageHistoryItem
        }.map {
            it.itemId
        }.toHashSet().let { set ->
            questionIds.forEach {
                val id = it.toLongOrNull()
                if (id != null) {
                    if (set.contains(it)) {
                        pageIds.add(id)
                    } else {
                        qIds.add(id)
                    }
                }
            }
        }

        val removeQuestionId = RemoveQuestionV2Req()
        removeQuestionId.questionIDList = qIds
        removeQuestionId.pageIDList = pageIds
        // With no usable id, the flag is reset, the action is re-enabled and a failure toast is
        // shown.
        if (qIds.isEmpty() && removeQuestionId.pageIDList.isNullOrEmpty()) {
            deleting = false
            callback.enableAction()
            ToastManager.show(ToastManager.Config.create(), getString(R.string.share_submission_failed))
            return
        }

        Pb_I_Service.removeQuestionV2Async(removeQuestionId, object : RpcCallback<RemoveQuestionV2Resp> {
            override fun onSuccess(data: RemoveQuestionV2Resp?) {
                // An error code of 0 means success. Matching local items are removed, and a
                // failure there is logged and reported while onAction still runs.
                if (data?.baseResp?.error?.code == 0) {
                    try {
                        questionList.removeAll(questionList.filter {
                            questionIds.contains(it.itemId)
                        }.toSet())
                    } catch (e: Exception) {
                        Logger.e(logTag, "history delete error")
                        ErrorReporter.report(e, "history delete error")
                    }
                    callback.onAction()
                } else {
                    callback.enableAction()
                    ToastManager.show(ToastManager.Config.create(), getString(R.string.share_submission_failed))
                }
                // deleting is reset in every response branch, so the next removal can start.
                deleting = false
            }

            override fun onError(exception: RpcException) {
                callback.enableAction()
                ToastManager.show(ToastManager.Config.create(), getString(R.string.share_submission_failed))
                deleting = false
            }
        })
    }

    fun logGetHistory(code: Int? = null, message: String? = null, success: Boolean = true) {
        // When the tracker is not PageTrackable, the page names are null and their keys are left
        // out.
        val page = (getTrackHolder().tracker as? PageTrackable)?.currentPageInfo?.pageName
        val fromPage = (getTrackHolder().tracker as? PageTrackable)?.fromPageInfo?.pageName
        val duration = ElapsedTimer.getElapsedTime("getHistory").toInt()
        val errorMessage = message.orDefault("")
        val netStatus = NetworkStatusHelper.getNetStatus()
        // A status of 0 marks success and 1 marks failure.
        val status = if (success) 0 else 1
        // The event params get every field, the category params get error_code, net_status and
        // status, and the metrics params get only duration.
        val eventParams = JSONObject()
        val categoryParams = JSONObject()
        val metricsParams = JSONObject()
        try {
            if (duration != null) {
                eventParams.put("duration", duration)
                metricsParams.put("duration", duration)
            }
            if (code != null) {
                eventParams.put("error_code", code)
                categoryParams.put("error_code", code)
            }
            if (errorMessage != null) {
                eventParams.put("error_message", errorMessage)
            }
            if (fromPage != null) {
                eventParams.put("from_page", fromPage)
            }
            eventParams.put("net_status", netStatus)
            categoryParams.put("net_status", netStatus)
            if (page != null) {
                eventParams.put("page", page)
            }
            if (status != null) {
                eventParams.put("status", status)
                categoryParams.put("status", status)
            }
            EventConstants.DEFAULT.trackEvent(
                null,
                "dev_solve_get_history",
                categoryParams,
                metricsParams,
                eventParams,
                false
            )
        } catch (e: JSONException) {
            // JSON errors are logged under the tracking helper's tag, and no event is sent.
            val simpleName = SolvingDevTrackHelper.TAG
            Logger.e(simpleName, "error in $simpleName logDevSolveGetHistory ${e.localizedMessage}")
        }
    }
}
