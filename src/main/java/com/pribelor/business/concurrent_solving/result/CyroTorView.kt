package com.pribelor.business.concurrent_solving.result

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import app.cyrotor.action.getSolution
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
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
    val gestureInterceptor = CyroTorGestureInterceptor { binding.inputPanel.chatInputView.dismissFromHost() }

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

    init {
        binding.gauthTab.setOnClickListener(GauthTabClickListener(this))
        binding.gauthProTab.setOnClickListener(GauthProTabClickListener(this))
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
            CyroTorTab.GAUTH_PRO -> state.proListState.cards.joinToString("\n") { it.model.modelName }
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
