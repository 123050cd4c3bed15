/*
 * Applies a question-scan reply to the view model. When the reply carries a success code, it
 * stores the paging state, appends the converted questions and republishes the list, then sets
 * Empty or Content. Any other code sets Error, and a transport failure sets NetworkError and
 * passes on the exception.
 */
package com.pribelor.business.solving.history.select

import com.bytedance.rpc.RpcException
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.commonbusiness.context.load.CommonLoadState
import com.bytedance.rpc.callback.RpcCallback

class ScanQuestionsCallback(private val viewModel: SelectHistoryViewModel) : RpcCallback<PB_QUESTION.ScanQuestionsV3Resp> {

    override fun onSuccess(data: PB_QUESTION.ScanQuestionsV3Resp) {
        // A missing baseResp or error counts as failure, because null never equals 0.
        val succeed = data.baseResp?.error?.code == 0

        val realState = if (succeed) {
            viewModel.run {
                hasMore = data.hasMore
                cursor = data.newCursor
                pageCursor = data.newPageCursor
                // A null aggregation list appends nothing, but the cursors are still updated and
                // the list is still republished.
                data.questionAggregationList?.map { aggregation ->
                    HistoryQuestionWrapper.fromAggregation(aggregation)
                }?.let {
                    questions.addAll(it)
                }
                questionsLiveData.setValue(questions)
            }
            // Empty is judged on the whole accumulated list, so an empty later page after earlier
            // results still gives Content.
            if (viewModel.questions.isEmpty()) CommonLoadState.Empty else CommonLoadState.Content
        } else {
            CommonLoadState.Error
        }
        viewModel.loadStateLiveData.setValue(realState)
    }

    override fun onError(error: RpcException) {
        viewModel.loadStateLiveData.postValue(CommonLoadState.NetworkError)
        viewModel.errorLiveData.setValue(error)
    }
}
