/*
 * Pages through the question history for one status filter and deletes questions or solutions over
 * RPC. refresh resets the cursor, hasMore and the accumulated list, raises the generation, then
 * calls loadPage. loadMore calls loadPage only while hasMore is set. Each successful page appends
 * mapped items to the shared questions list, moves the cursor to newCursor, and publishes the
 * whole list plus a load state. Deletions first check the network, show a dialog on the top
 * activity when offline or when the call fails, and report back through DelHistoryResultCallBack.
 */
package com.pribelor.business.solving.history

import androidx.lifecycle.LiveData
import app.base.common.helper.FragmentViewModelBridge
import com.renvenia.android.h.intelligence.R
import app.question.feed.list.history.Question
import app.rpc.question.api.client.RpcClient
import app.core.main.widget.dialog.helper.DialogHelper
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.commonbusiness.context.load.CommonLoadState
import core.lifecycle.BaseViewModel
import core.lifecycle.LiveValue

class HistoryFragmentViewModel : BaseViewModel() {
    /**
     * Sent as the request limit for every page.
     */
    private val pageSize = 15
    private var hasMore = true
    /**
     * Zero requests the first page; each successful response replaces it with newCursor, and
     * errors leave it unchanged, so a retry asks for the same page.
     */
    private var cursor = 0L
    /**
     * Collects items across pages until refresh clears it; the same list instance is dispatched to
     * questionsLiveData after each page.
     */
    private val questions = mutableListOf<Question>()
    private val questionsLiveData = LiveValue<List<Question>>()
    private val loadState = LiveValue<CommonLoadState>()
    /**
     * Set by loadMore and cleared by refresh; isLoadingMore reports it.
     */
    private var loadingMore = false
    // Raised by each refresh, so a response to an earlier request is ignored.
    private var requestGeneration = 0
    private val errorLiveData = LiveValue<Throwable>()

    /**
     * There is one success overload per delete kind; error is called both for RPC failures and for
     * responses with a non-zero or missing error code.
     */
    interface DelHistoryResultCallBack {
        fun success(data: PB_QUESTION.RemoveQuestionResp)
        fun success(data: PB_QUESTION.RemoveSolutionResp)
        fun error()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * The errorType is sent as the only status in the request and also decides how the response is
     * mapped.
     */
    fun refresh(errorType: Int) {
        loadingMore = false
        // This must be raised before loadPage so the new request captures the new value and
        // callbacks from older requests drop out.
        requestGeneration++
        cursor = 0L
        hasMore = true
        // Clearing here keeps the first page from being appended to the old results.
        questions.clear()
        loadPage(errorType)
    }

    fun getErrorLiveData(): LiveData<Throwable> = errorLiveData

    fun getHasMore(): Boolean = hasMore

    fun getLoadState(): LiveData<CommonLoadState> = loadState

    fun getQuestionsLiveData(): LiveData<List<Question>> = questionsLiveData

    fun isLoadingMore(): Boolean = loadingMore

    /**
     * When no pages remain, no request is made and Content is dispatched instead, so the load
     * state still settles.
     */
    fun loadMore(errorType: Int) {
        if (hasMore) {
            loadingMore = true
            loadPage(errorType)
            return
        }
        loadState.dispatch(CommonLoadState.Content)
    }

    fun loadPage(errorType: Int) {
        // Captured per request and compared in both callbacks below.
        val generation = requestGeneration
        loadState.update(CommonLoadState.Loading)
        val req = PB_QUESTION.ScanQuestionsV2Req()
        req.cursor = cursor
        req.limit = pageSize
        req.status = listOf(errorType)

        val callback = object : RpcCallback<Any?> {
            override fun onSuccess(result: Any?) {
                // Example: a request captures generation 1, then refresh raises it to 2; when the
                // old response arrives, 1 != 2 and it is dropped, so stale rows never mix into the
                // new list.
                if (generation != requestGeneration) return
                val resp = result as PB_QUESTION.ScanQuestionsV2Resp
                // A null baseResp or error makes the code null, and null != 0, so a response
                // without a code counts as an error.
                if (resp.baseResp?.error?.code != 0) {
                    loadState.dispatch(CommonLoadState.Error)
                    return
                }
                setHasMore(resp.hasMore)
                cursor = resp.newCursor
                // Type 7 returns solutions instead of questions.
                if (errorType == 7) {
                    resp.questionSolutions?.let { questionSolutions ->
                        questions.addAll(questionSolutions.map {
                            Question.fromSolution(
                                it
                            )
                        })
                    }
                } else {
                    // A null list adds nothing, but the unchanged list is still dispatched below.
                    resp.questions?.let { questionLists ->
                        questions.addAll(questionLists.map {
                            Question.fromQuestion(
                                it
                            )
                        })
                    }
                }
                questionsLiveData.dispatch(questions)
                // This tests the accumulated list, so an empty later page after earlier items
                // still yields Content.
                if (questions.isEmpty()) {
                    loadState.dispatch(CommonLoadState.Empty)
                } else {
                    loadState.dispatch(CommonLoadState.Content)
                }
            }

            override fun onFailure(e: RpcException) {
                if (generation != requestGeneration) return
                // The list, cursor and hasMore stay as they were; the exception itself goes to
                // errorLiveData.
                loadState.update(CommonLoadState.NetworkError)
                errorLiveData.dispatch(e)
            }
        }

        RpcClient.getInstance().scanQuestionsV2(req, callback)
    }

    /**
     * The two id lists are paired by index.
     */
    fun deleteSolutions(
        questionIDs: List<Long>,
        solutionIds: List<Long>,
        callback: DelHistoryResultCallBack
    ) {
        // When offline, the method shows a dialog and returns without calling the callback, so the
        // caller gets neither success nor error.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            val dialog = DialogHelper.obtain(ActivityStack.getTopActivity())
            FragmentViewModelBridge.showString(
                ActivityStack.getTopActivity(),
                R.string.ui_standard_network_exception,
                "ActivityStack.getTopActi\u2026andard_network_exception)",
                dialog, null, 2
            )
            return
        }
        val listSolution = mutableListOf<Long>()
        val listQuestions = mutableListOf<Long>()
        // A zero solution id sends the question id at the same position instead.
        solutionIds.forEachIndexed { index, l ->
            if (l == 0L) {
                // Example: solutionIds [0, 55] with questionIDs [10, 20] sends questions [10] and
                // solutions [55]; a zero at an index past the end of questionIDs is dropped.
                if (index in questionIDs.indices) {
                    listQuestions.add(questionIDs[index])
                }
            } else {
                listSolution.add(l)
            }
        }
        val req = PB_QUESTION.RemoveSolutionReq()
        req.solutionIds = listSolution
        req.questionIds = listQuestions
        val b = DeleteSolutionCallback(callback)
        RpcClient.getInstance().removeSolution(req, b)
    }

    /**
     * Calls error before showing the failure dialog, both for a bad response code and for an RPC
     * failure.
     */
    class DeleteSolutionCallback(private val callback: DelHistoryResultCallBack) : RpcCallback<Any?> {
        override fun onSuccess(result: Any?) {
            // The cast is nullable, so a null result goes to the error branch instead of throwing.
            val resp = result as PB_QUESTION.RemoveSolutionResp?
            if (resp?.baseResp?.error?.code == 0) {
                callback.success(resp)
            } else {
                callback.error()
                val dialog = DialogHelper.obtain(ActivityStack.getTopActivity())
                FragmentViewModelBridge.showString(
                    ActivityStack.getTopActivity(),
                    R.string.share_submission_failed,
                    "ActivityStack.getTopActi\u2026.share_submission_failed)",
                    dialog, null, 2
                )
            }
        }

        override fun onFailure(e: RpcException) {
            callback.error()
            val dialog = DialogHelper.obtain(ActivityStack.getTopActivity())
            FragmentViewModelBridge.showString(
                ActivityStack.getTopActivity(),
                R.string.share_submission_failed,
                "ActivityStack.getTopActi\u2026.share_submission_failed)",
                dialog, null, 2
            )
        }
    }

    fun deleteQuestions(questionIDs: List<Long>, callback: DelHistoryResultCallBack) {
        // Unlike deleteSolutions, this skips the dialog when there is no top activity; it still
        // returns without calling the callback.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
                val dialog = DialogHelper.obtain(activity)
                FragmentViewModelBridge.showString(
                    activity,
                    R.string.ui_standard_network_exception,
                    "it.getString(R.string.ui\u2026andard_network_exception)",
                    dialog, null, 2
                )
            }
            return
        }
        val req = PB_QUESTION.RemoveQuestionReq()
        req.questionIDs = questionIDs
        // This local shadows the parameter and wraps it.
        val callback = DeleteQuestionCallback(callback)
        RpcClient.getInstance().removeQuestion(req, callback)
    }

    /**
     * This mirrors DeleteSolutionCallback, but its cast to RemoveQuestionResp selects the question
     * success overload.
     */
    class DeleteQuestionCallback(private val callback: DelHistoryResultCallBack) : RpcCallback<Any?> {
        override fun onSuccess(result: Any?) {
            val resp = result as PB_QUESTION.RemoveQuestionResp?
            if (resp?.baseResp?.error?.code == 0) {
                callback.success(resp)
            } else {
                callback.error()
                val dialog = DialogHelper.obtain(ActivityStack.getTopActivity())
                FragmentViewModelBridge.showString(
                    ActivityStack.getTopActivity(),
                    R.string.share_submission_failed,
                    "ActivityStack.getTopActi\u2026.share_submission_failed)",
                    dialog, null, 2
                )
            }
        }

        override fun onFailure(e: RpcException) {
            callback.error()
            val dialog = DialogHelper.obtain(ActivityStack.getTopActivity())
            FragmentViewModelBridge.showString(
                ActivityStack.getTopActivity(),
                R.string.share_submission_failed,
                "ActivityStack.getTopActi\u2026.share_submission_failed)",
                dialog, null, 2
            )
        }
    }
}
