/*
 * Adapts a single-question QueryResultViewModel to the page-level source interface. State, actions
 * and selection checks go straight to that view model, while its UI events are re-emitted with the
 * question's qid attached. Forwarding starts when this object is constructed and runs in the
 * wrapped view model's scope. Events then arrive through effects until release stops the
 * forwarding.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import androidx.lifecycle.viewModelScope
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.event3.QueryResultState
import app.event3.SolutionSelection
import app.dispatch.ViewAction

class QueryResultPageQuestionViewModel(
    val qid: String,
    val viewModel: QueryResultViewModel,
) : PageSolveUiStateSource {
    val questionStates: StateFlow<QueryResultState> = viewModel.uiState
    /**
     * With extra buffer 64, emit need not suspend while up to 64 events wait for slow collectors;
     * with no subscriber, events are dropped.
     */
    val effectFlow = MutableSharedFlow<PageQuestionEffect>(extraBufferCapacity = 64)
    val effects: SharedFlow<PageQuestionEffect> = effectFlow.asSharedFlow()
    /**
     * Launched eagerly, so it also ends if the wrapped view model's scope is cancelled.
     */
    val effectCollectJob: Job = viewModel.viewModelScope.launch {
        viewModel.uiEvent.collect { event ->
            effectFlow.emit(PageQuestionEffect(qid, event))
        }
    }

    override fun release() {
        // 先停止事件转发；整页模式下再取消单题 ViewModel 作用域里的全部子协程。
        effectCollectJob.cancel()
        val queryViewModel = viewModel
        if (queryViewModel.isFullPageQuestionMode()) {
            Logger.d("QueryResultViewModel", "release full page question query vm, mode=${queryViewModel.mode}")
            // Cancels each child job but not the scope's own Job, so the scope can still launch
            // new work afterwards.
            queryViewModel.viewModelScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        }
    }

    override fun consume(selection: SolutionSelection?): Boolean = viewModel.canShow(selection)

    override fun observeState(): StateFlow<QueryResultState> = questionStates

    override fun dispatch(action: ViewAction) {
        viewModel.dispatch(action)
    }

    override fun observeEvents(): SharedFlow<PageQuestionEffect> = effects

    class EmptyMarker
}
