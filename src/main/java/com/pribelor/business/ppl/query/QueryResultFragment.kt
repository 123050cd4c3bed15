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
import com.pribelor.business.ppl.query.view.stem.toInitImageList
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import data.query.QueryPageData
import databinding.PplFragmentQueryResultBinding
import com.ss.android.service.glivetutor.LiveTutorScheme
import oblelia.ObleLiaLaunchParams
import router.SchemeRouter
import oblelia.PPLServiceProxy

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
        // The chat page that the answer's open-chat shows starts loading with the page.
        binding.root.post(QueryResultPreloadTask())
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

    /**
     * The answer page's open-chat shows the chat sheet on this page's question; one that asks for
     * the check and names another question is dropped. Its live tutor entry opens the live tutor
     * page on this question and answer: a "basic" model asks for the normal model, an entry from
     * the payment guide shows that guide.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        val answerData = viewModel.uiState.value.answerData
        val questionId = answerData.questionId.toString()
        when (uiAction) {
            is UIAction.AnswerViewUIAction.OpenChatAction -> if (!uiAction.needCheckQid || uiAction.questionId == questionId) {
                val chat = uiAction.obleLia
                PPLServiceProxy.openObleLiaDialog(
                    childFragmentManager,
                    ObleLiaLaunchParams(
                        chat.chatEvent,
                        questionId = questionId,
                        solutionId = (answerData.curAnswer?.solution?.solutionID ?: 0L).toString(),
                        answerId = (answerData.curAnswer?.answerId ?: 0L).toString(),
                        recommendQuestion = chat.recommendQuestion,
                        explainText = chat.explainText,
                        refText = chat.refText,
                        scene = chat.scene,
                        selectAskKey = chat.selectAskKey,
                        inputSubmitTracked = chat.inputSubmitTracked,
                        serverShortcuts = chat.shortCutList,
                        subjectType = viewModel.requester.questionLiveData.value?.stemDesc?.subjectType ?: 0,
                    ),
                    null,
                )
            }
            // The entry's bridge is not tied to one answer page, so a page already closed takes none.
            is UIAction.EnterElsaZoTutorPageAction -> activity?.let { host ->
                val pageData = LiveTutorScheme(
                    solutionId = answerData.curAnswer?.solution?.solutionID,
                    questionId = answerData.questionId,
                    stemText = viewModel.pageData?.queryText,
                    stemImageList = viewModel.uiState.value.questionStem.toInitImageList(),
                    selectModelIsNormal = uiAction.model == "basic",
                    isPaymentGuideShow = uiAction.from == "payment_guide",
                )
                SchemeRouter.buildRoute(host, "pribelor://gauth_live_tutor")
                    .apply { intent.putExtra("startLiveTutorPageData", pageData) }
                    .open()
            }
            else -> return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Read by QueryResultPreloadTask as it runs. */
        @JvmField
        val initMarker: Int = 0

        private const val KEY_PAGE_DATA = "KEY_PAGE_DATA"
        private const val KEY_PAGE_FROM_CREATE = "KEY_PAGE_FROM_CREATE"
    }
}
