/*
 * Loads the question history for one tab in cursor-based pages, appends each page to a single
 * list, and publishes the list and a load state through LiveData. refresh clears the paging state
 * and increments a generation counter, so callbacks from earlier requests are ignored. loadMore
 * continues from the stored cursor until the server reports no more pages. deleteHistory checks
 * connectivity first, then sends a remove request and reports the outcome to the caller's
 * callback, showing a toast on failure.
 */
package com.ss.android.business.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.common.res.AppResources
import app.infra.net.rpc.api.RpcService
import app.main.page.load.state.LoadState
import app.main.ui.history.res.R
import app.main.ui.util.toQuestionStatus
import app.main.ui.widget.toast.ToastHelper
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.model_question.proto.MODEL_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.RemoveQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.RemoveQuestionResp
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsReq
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsResp
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack

class HistoryFragmentViewModel : ViewModel() {
    //查看更多
    private var hasMore = true
    /**
     * Zero requests the first page; each successful response replaces it with newCursor.
     */
    private var cursor: Long = 0
    private val pageSize = 15
    /**
     * The same list instance is appended to and posted after every successful page.
     */
    private val questions = arrayListOf<Question>()

    private val questionsLiveData = MutableLiveData<List<Question>>()

    private val stateLiveData = MutableLiveData<LoadState>()

    private val errorLiveData = MutableLiveData<Throwable>()

    interface DelHistoryResultCallBack {
        fun success(data: RemoveQuestionResp)
        fun error()
    }

    /**
     * 是否正在加载更多数据
     */
    private var isLoadingMore: Boolean = false

    /**
     * Incremented on each refresh so responses to earlier requests are ignored.
     */
    private var requestGeneration = 0

    fun getQuestionsLiveData(): LiveData<List<Question>> = questionsLiveData


    fun getStateLiveData(): LiveData<LoadState> = stateLiveData


    fun getErrorLiveData(): LiveData<Throwable> = errorLiveData

    /**
     * The generation is incremented before requestPage so the new request captures the new value;
     * for example, if generation-3 requests are in flight, refresh makes it 4 and their responses
     * return early.
     */
    fun refresh(tabPage: Int) {
        isLoadingMore = false
        requestGeneration++
        cursor = 0
        hasMore = true
        questions.clear()
        requestPage(tabPage)
    }

    /**
     * When no pages remain, the state is set straight to Content and no request is sent.
     */
    fun loadMore(tabPage: Int) {
        if (hasMore) {
            isLoadingMore = true
            requestPage(tabPage)
        } else {
            stateLiveData.a(LoadState.Content)
        }
    }

    /**
     * Calling this directly reuses the current cursor and generation without resetting anything.
     */
    fun requestPage(tabPage: Int) {
        val generation = requestGeneration

        stateLiveData.b(LoadState.Loading)

        RpcService.scanQuestions(ScanQuestionsReq().apply {
            cursor = this@HistoryFragmentViewModel.cursor
            limit = pageSize
            // The status is offset by one, so tab 0 requests status 1 and tab 1 requests status 2.
            status = (tabPage + 1).toQuestionStatus()
        }, object : RpcCallback<ScanQuestionsResp> {
            override fun onFailure(error: RpcException) {
                if (generation != requestGeneration) return
                stateLiveData.b(LoadState.NetworkError)
                errorLiveData.a(error)
            }

            override fun onSuccess(data: ScanQuestionsResp) {
                if (generation != requestGeneration) return
                // A missing baseResp or error gives null, which is not 0, so the Error state is
                // set.
                val errCode = data.baseResp?.error?.code
                if (errCode == 0) {
                    hasMore = data.hasMore
                    cursor = data.newCursor
                    // A null questions list adds nothing; with pageSize 15, a first page of 15
                    // followed by a page of 3 leaves 18 items, and an empty accumulated list
                    // yields Empty.
                    data.questions?.let(questions::addAll)
                    questionsLiveData.a(questions)
                    if (questions.isEmpty()) {
                        stateLiveData.a(LoadState.Empty)
                    } else {
                        stateLiveData.a(LoadState.Content)
                    }
                } else {
                    stateLiveData.a(LoadState.Error)
                }
            }
        })

    }

    fun isLoadingMore(): Boolean {
        return isLoadingMore
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun deleteHistory(questionIDs: List<Long>, callback: DelHistoryResultCallBack) {
        // Without a connection, a toast is shown and the method returns without calling either
        // callback method.
        if (!NetworkUtils.e(BaseApplication.instance.getContext())) {
            val toastBuilder = ToastHelper.ToastBuilder.create(ActivityStack.getTopActivity())
            AppResources.showToast(ActivityStack.getTopActivity(),
                R.string.ui_standard_network_exception,
                "ActivityStack.getTopActi\u2026andard_network_exception)", toastBuilder)
            return
        }
        val req = RemoveQuestionReq().also {
            it.questionIDs = questionIDs
        }
        RpcService.getInstance().removeQuestion(req, object : RpcCallback<RemoveQuestionResp?> {
            override fun onSuccess(result: RemoveQuestionResp?) {
                // Success requires a non-null result whose error code is 0; anything else calls
                // error and shows the failure toast.
                if (result != null && result.baseResp?.error?.code == 0) {
                    result.let { callback.success(it) }
                } else {
                    callback.error()
                    val toastBuilder = ToastHelper.ToastBuilder.create(ActivityStack.getTopActivity())
                    AppResources.showToast(ActivityStack.getTopActivity(),
                        R.string.share_submission_failed,
                        "ActivityStack.getTopActi\u2026.share_submission_failed)", toastBuilder)
                }
            }

            override fun onFailure(error: RpcException) {
                callback.error()
                val toastBuilder = ToastHelper.ToastBuilder.create(ActivityStack.getTopActivity())
                AppResources.showToast(ActivityStack.getTopActivity(),
                    R.string.share_submission_failed,
                    "ActivityStack.getTopActi\u2026.share_submission_failed)", toastBuilder)
            }
        })
    }

}
