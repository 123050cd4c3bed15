/*
 * Configures the basic agent answer page on top of AbstractAgentAnswerFragment, supplying its log
 * tag, the normal method-name style and AgentWebviewPreloader. The gptAskAgain entry follows the
 * shared machineSolvingViewModel.showAskAgain value. The observer shows the entry on true, and
 * onAnswerContentShown hides it on false. lockAnswer dims the entry to 0.3, and onSolutionFinished
 * restores full opacity only when both the guide and reask-type checks pass.
 */
package com.pribelor.business.solving.machine.answers.agent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.widgets.MethodNameView
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show

/**
 * for agent basic
 */
class AgentBasicAnswerFragment : AbstractAgentAnswerFragment() {
    override val logTag: String = "AgentBasicAnswerFragment"
    override val methodNameStyle: MethodNameView.Style = MethodNameView.Style.NORMAL
    override fun getWebViewPreLoader(): AbstractWebviewPreLoader {
        return AgentWebviewPreloader
    }

    override fun onClickAskAgainBtn(solution: PB_QUESTION.Solution) {
        // Re-asks with null as the third argument, where the pro page passes a callback that opens
        // the purchase dialog.
        viewModel.reask(webView, solution, null)
    }

    override fun onSolutionFinished() {
        super.onSolutionFinished()
        // Only an explicit true counts as the guide having shown on the previous page. A null
        // value leaves the ask-again entry dimmed.
        val isShowGuideOnPreviousPage = machineSolvingViewModel.showAskAgain.value == true
        // Both checks must hold. For example, showAskAgain true with gauthAIReaskType 1, or no
        // solution loaded, leaves the alpha unchanged.
        val shouldRun = isShowGuideOnPreviousPage &&
                answerViewModel.solutionLiveData.value?.solutionAskConf?.gauthAIReaskType == 0
        if (shouldRun) {
            view?.findViewById<ViewGroup>(R.id.gptAskAgain)?.alpha = 1f
        }
    }

    override fun lockAnswer() {
        super.lockAnswer()
        view?.findViewById<ViewGroup>(R.id.gptAskAgain)?.alpha = 0.3f
    }

    override fun onAnswerContentShown() {
        // Only an explicit false hides the entry, so a null value leaves it as laid out.
        if (machineSolvingViewModel.showAskAgain.value == false) {
            view?.findViewById<ConstraintLayout>(R.id.gptAskAgain)?.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGauthAIProEnter()
        // The observer only ever shows the entry, so hiding relies on onAnswerContentShown.
        machineSolvingViewModel.showAskAgain.observe(viewLifecycleOwner) { showAskAgain ->
            if (showAskAgain) {
                this.view?.findViewById<ConstraintLayout>(R.id.gptAskAgain)?.show()
            }
        }
    }
}
