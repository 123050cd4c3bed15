/*
 * Copies each solution pushed by the SSE requester into the current answer in the UI state. After
 * bindRequester, it collects the requester's solution LiveData as a flow in the view-model scope.
 * When the source is not from create, the first non-null value only sets fromCreate and is
 * dropped. Every later non-null value replaces answerData.curAnswer. handleAction ignores all
 * actions.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import androidx.lifecycle.asFlow
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.requester.QuestionSSERequester
import app.dispatch.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLoggerHolder
import app.query.result.AnswerWrapper
import app.query.result.QueryResultState

class NewSolutionHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (Any) -> Unit
) : BaseUiHandler(uiState, viewModelScope, repo, emit) {

    var solutionSeen: Boolean = false

    var fromCreate = false

    init {
        // Read once at construction. The collector can later switch it to true.
        fromCreate = repo.source.isFromCreate()
    }

    override fun handleAction(action: ViewAction) {

    }

    override fun bindRequester(requester: QuestionSSERequester) {
        viewModelScope.launch {
            // asFlow delivers the LiveData's current value first if it holds one, so the skipped
            // first value can be that existing value.
            requester.solutionLiveData.asFlow().collect(SolutionCollector(this@NewSolutionHandler))
        }
    }

    private class SolutionCollector(private val handler: NewSolutionHandler) :
        FlowCollector<AnswerWrapper?> {
        override suspend fun emit(value: AnswerWrapper?) {
            // Null values are logged but otherwise ignored.
            AppLoggerHolder.instance.debug(tag, "collect new solution: ${value?.solution?.solutionID} ${value?.createScene}")
            if (value != null) {
                if (handler.fromCreate) {
                    handler.uiState.update {
                        it.copy(answerData = it.answerData.copy(curAnswer = value))
                    }
                } else {
                    // No state update happens on this call. Only later values reach the UI state.
                    handler.fromCreate = true
                }
            }
        }
    }

    companion object {
        private const val tag = "NewSolutionHandler"
    }
}
