package com.pribelor.business.ppl.query

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.query.result.AnswerWrapper
import app.query.result.FetchState
import app.query.result.QueryResultState
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import data.query.QueryPageData
import databinding.PplFragmentQueryResultBinding

/**
 * The query result page's content: loading, the answer web view, or the error that asks for a
 * retry. The answer's chunks and solution go to the answer web page as they change.
 */
class QueryResultFragment : BaseMVIFragment<QueryResultState, MVIView<QueryResultState>, QueryResultViewModel>() {

    var binding: PplFragmentQueryResultBinding? = null

    override val viewModel: QueryResultViewModel by lazy {
        val pageData = arguments?.getParcelable<QueryPageData>(KEY_PAGE_DATA)
        val fromCreate = arguments?.getBoolean(KEY_PAGE_FROM_CREATE) ?: false
        ViewModelProvider(this, viewModelFactory {
            initializer { QueryResultViewModel(pageData, fromCreate).apply { initialize() } }
        })[QueryResultViewModel::class.java]
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        uiAction: (ViewAction) -> Unit,
    ): MVIView<QueryResultState> {
        val binding = PplFragmentQueryResultBinding.inflate(inflater, container, false).also { binding = it }
        val page = binding.layoutBinding
        page.mainWebViewFragment.uiActionCallback = uiAction
        page.mainWebViewFragment.setToolbarVisible(true)
        page.errStatusView.setOnClickListener { uiAction(UIAction.ClickRetryAction) }
        return object : MVIView<QueryResultState>({ childFragmentManager }, uiAction) {
            private var lastChunk: SOLVE_EVENT.Chunk? = null
            private var lastAnswer: AnswerWrapper? = null

            override val rootView: View = binding.root

            override fun render(state: QueryResultState) {
                val answerView = page.mainWebViewFragment
                page.loadingView.isVisible = state.pageState == FetchState.Idle ||
                    state.pageState == FetchState.Loading || state.pageState == FetchState.Pending
                answerView.isVisible = state.pageState == FetchState.Ready || state.pageState == FetchState.CopilotArea
                page.errStatusView.isVisible = state.pageState is FetchState.CaptureImageSource
                answerView.answerData = state.answerData
                state.answerData.curAnswer?.takeIf { it != lastAnswer }?.let {
                    lastAnswer = it
                    reduce(UIAction.NotifyChangeSolutionAction(answerView.getWebview(), it))
                }
                state.answerData.chunk?.takeIf { it !== lastChunk }?.let {
                    lastChunk = it
                    reduce(UIAction.SendChunkAction(answerView.getWebview(), it))
                }
            }

            override fun handleEffect(effect: UiEvent) = page.mainWebViewFragment.handleUiEvent(effect)
        }
    }

    override fun handleCustomEvent(event: UiEvent): Boolean = false

    override fun interceptAction(uiAction: ViewAction): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_PAGE_DATA = "KEY_PAGE_DATA"
        private const val KEY_PAGE_FROM_CREATE = "KEY_PAGE_FROM_CREATE"
    }
}
