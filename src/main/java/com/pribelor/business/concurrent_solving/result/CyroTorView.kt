package com.pribelor.business.concurrent_solving.result

import android.app.Activity
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import app.cyrotor.action.getSolution
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayStateFactory
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.mvi.MVIView
import databinding.ConcurrentSolvingPageBinding

/**
 * The result page: the Gauth and Gauth Pro tabs, the shown tab's answer, and the input panel.
 */
internal class CyroTorView(
    val binding: ConcurrentSolvingPageBinding,
    fragmentManager: () -> FragmentManager,
    reduce: (ViewAction) -> Unit,
) : MVIView<CyroTorUiState>(fragmentManager, reduce) {

    /** Set once something took the current gesture; the activity clears it on each new gesture. */
    var touchHandled = false
    val touchObserver = CyroTorTouchObserver(this)
    /** Finds the tap that ends a gesture the page takes from its content; the input panel dismisses itself on the touch. */
    val gestureInterceptor = TapDetector(ViewConfiguration.get(binding.root.context).scaledTouchSlop)

    /** The state rendered last; null before the first render. */
    var state: CyroTorUiState? = null
        private set

    val selectedTab: CyroTorTab
        get() = state?.selectedTab ?: CyroTorTab.GAUTH

    /** The cards the pro tab shows. */
    val contentCount: Int
        get() = state?.proListState?.cards?.size ?: 0

    override val rootView: View
        get() = binding.root

    private val proCardClickHandler = ProCardClickHandler(reduce)
    private val feedbackClickHandler = ProCardFeedbackClickHandler(reduce)
    private val answerVisibleHandler = ProCardAnswerTargetVisibleHandler(reduce)
    private val proRetryHandler = ProCardRetryHandler(reduce)
    private val proAnswerVisibleHandler = ProCardAnswerVisibleHandler(reduce)

    /** The pro answers (by request id) already reported as shown. */
    private val shownProAnswers = mutableSetOf<String>()

    /** The Real Tutor answer whose feedback buttons send; null while no answer is shown. */
    private var shownAnswerTarget: CymemexAnswerTarget? = null

    init {
        binding.gauthTab.setOnClickListener(GauthTabClickListener(this))
        binding.gauthProTab.setOnClickListener(GauthProTabClickListener(this))
        binding.cymemexHelpful.setOnClickListener { shownAnswerTarget?.let { feedbackClickHandler(it, true) } }
        binding.cymemexUnhelpful.setOnClickListener { shownAnswerTarget?.let { feedbackClickHandler(it, false) } }
    }

    /** A tap on the tab already shown does nothing. */
    fun requestTabSwitch(tab: CyroTorTab, event: SolvingEvent) {
        if (selectedTab != tab) {
            reduce(event)
        }
    }

    override fun render(state: CyroTorUiState) {
        this.state = state
        binding.gauthTab.isSelected = state.selectedTab == CyroTorTab.GAUTH
        binding.gauthProTab.isSelected = state.selectedTab == CyroTorTab.GAUTH_PRO
        binding.gauthProTab.visibility = if (state.isProTabVisible) View.VISIBLE else View.GONE
        binding.answerText.text = when (state.selectedTab) {
            CyroTorTab.GAUTH -> normalAnswerText(state)
            CyroTorTab.GAUTH_PRO -> ""
        }
        renderProCards(state)
        renderCymemex(if (state.selectedTab == CyroTorTab.GAUTH_PRO) {
            CymemexDisplayStateFactory.buildDisplayState(state, state.isHistoryExtraPending)
        } else {
            null
        }, state.cymemexState.answerRead?.target)
    }

    /** One row per pro card; a tap asks for the card's detail page, or retries a failed card. */
    private fun renderProCards(state: CyroTorUiState) {
        val cards = if (state.selectedTab == CyroTorTab.GAUTH_PRO) state.proListState.cards else emptyList()
        binding.proCards.removeAllViews()
        for (card in cards) {
            binding.proCards.addView(TextView(binding.root.context).apply {
                text = card.model.modelName
                setPadding(48, 24, 48, 24)
                setOnClickListener { if (card.status == CyroTorProCardStatus.FAILED) proRetryHandler(card) else proCardClickHandler(card) }
            })
            // A card counts as shown once its answer can be reported (it needs the server solution id).
            if (card.status == CyroTorProCardStatus.SUCCESS && !card.serverSolutionId.isNullOrBlank() &&
                card.localRequestId?.let(shownProAnswers::add) == true
            ) {
                proAnswerVisibleHandler(card)
            }
        }
    }

    /** The Real Tutor card: its stage, failure or answer, and the answer's feedback buttons. */
    private fun renderCymemex(display: CymemexDisplayState?, readTarget: CymemexAnswerTarget?) {
        val context = binding.root.context
        binding.cymemexStatus.text = when (display) {
            is CymemexDisplayState.CyroTorProgressState -> listOfNotNull(
                context.getString(display.titleRes), context.getString(display.subtitleRes), display.teacherName,
            ).joinToString("\n")
            is CymemexDisplayState.CyroTorErrorState -> listOfNotNull(
                display.statusTag, display.statusText ?: context.getString(R.string.concurrent_solve_cymemex_error_title),
                display.actionTextRes?.let { context.getString(it) },
            ).joinToString("\n")
            is CymemexDisplayState.CyroTorAnswerState -> display.analysisImages.joinToString("\n") { it.uri }
            CymemexDisplayState.CyroTorLoadingState -> context.getString(R.string.concurrent_solve_solving)
            CymemexDisplayState.CyroTorDismissedState, null -> ""
        }
        binding.cymemexStatus.visibility = if (binding.cymemexStatus.text.isEmpty()) View.GONE else View.VISIBLE
        val answer = display as? CymemexDisplayState.CyroTorAnswerState
        val target = answer?.answerExtra
        val comesIntoView = target != shownAnswerTarget
        shownAnswerTarget = target
        (binding.cymemexHelpful.parent as View).visibility = if (answer != null) View.VISIBLE else View.GONE
        binding.cymemexHelpful.isEnabled = answer?.feedbackEnabled == true
        binding.cymemexUnhelpful.isEnabled = answer?.feedbackEnabled == true
        binding.cymemexHelpful.isSelected = answer?.feedbackState == CymemexFeedbackState.HELPFUL
        binding.cymemexUnhelpful.isSelected = answer?.feedbackState == CymemexFeedbackState.UNHELPFUL
        // A shown answer is reported as read until a read of it is recorded, then again only when it
        // comes back into view: a failed read is not re-sent on every render.
        if (target != null && (comesIntoView || readTarget != target)) {
            answerVisibleHandler(target)
        }
    }

    private fun normalAnswerText(state: CyroTorUiState): String {
        val context = binding.root.context
        return when (state.normalStatus) {
            CyroTorNormalStatus.NOT_REQUESTED -> ""
            CyroTorNormalStatus.REQUESTING -> context.getString(R.string.concurrent_solve_solving)
            CyroTorNormalStatus.OUTPUTING,
            CyroTorNormalStatus.FINISHED -> state.getSolution()?.answerExts?.firstOrNull()?.answer?.answerText.orEmpty()
            CyroTorNormalStatus.EMPTY -> context.getString(R.string.concurrent_solve_no_answer)
            CyroTorNormalStatus.ERROR -> state.normalErrorState?.message?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.concurrent_solve_network_error)
        }
    }

    override fun handleEffect(effect: UiEvent) {
        if (effect == CyroTorAction.Close || effect == CyroTorAction.Dismiss || effect == CyroTorAction.Back) {
            (binding.root.context as? Activity)?.finish()
        }
    }
}
