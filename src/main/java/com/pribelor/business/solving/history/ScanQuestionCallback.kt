package com.pribelor.business.solving.history

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.solving.history.QuestionHistoryLoader.LoadRequest
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsV3Resp

/**
 * One page of QuestionHistoryViewModel's scan. An answer to a load that is no longer the pending
 * one is dropped. A good page moves the loader's cursors on and adds its questions (a refresh
 * replaces them); a failed one reports the error, and a failed next page is asked for again while
 * the loader allows retries.
 */
internal class ScanQuestionCallback(
    private val viewModel: QuestionHistoryViewModel,
    private val load: LoadRequest,
    private val index: Int
) : RpcCallback<ScanQuestionsV3Resp> {

    override fun onSuccess(data: ScanQuestionsV3Resp?) {
        val loader = viewModel.loader
        if (!loader.finishLoad(load)) return
        viewModel.loading = false
        val error = data?.baseResp?.error
        if (data == null || error?.code != 0) {
            viewModel.loadStateLiveData.setValue(CommonLoadState.Error)
            viewModel.logGetHistory(error?.code, error?.eMessage, false)
            return
        }
        loader.hasMore = data.hasMore
        loader.cursor = data.newCursor
        loader.pageCursor = data.newPageCursor
        if (load.refresh) viewModel.questionList.clear()
        data.questionAggregationList?.mapTo(viewModel.questionList) { HistoryQuestionWrapper.fromAggregation(it) }
        viewModel.questionsLiveData.setValue(viewModel.questionList)
        viewModel.loadStateLiveData.setValue(
            if (viewModel.questionList.isEmpty()) CommonLoadState.Empty else CommonLoadState.Content
        )
        viewModel.updateReAskCountDown()
        viewModel.logGetHistory()
    }

    override fun onError(exception: RpcException) {
        if (!viewModel.loader.finishLoad(load)) return
        viewModel.loading = false
        viewModel.loadStateLiveData.setValue(CommonLoadState.NetworkError)
        viewModel.errorLiveData.setValue(exception)
        viewModel.logGetHistory(exception.code, exception.message, false)
        if (!load.refresh) viewModel.loadQuestions(index = index, retry = true)
    }
}
