/*
 * Pro variant of the agent answer page, using the GENIUS method-name style and
 * AgentProWebviewPreloader, with re-asking gated on account balance or plus membership. Without
 * either, ask-again opens BuyPlusDialog. purchaseHandler, registered with WebDelegate between
 * onViewCreated and onDestroyView, re-asks the loaded solution after a GAUTHGENIUS_REASK purchase
 * result. pageVisibleState posts a guide task at most once, as tracked by the shared
 * SolveStateHolder.guideShown flag. The gptAskAgain entry is dimmed on lock and restored after a
 * finished solution with reask type 0, and it is always hidden once answer content shows.
 */
package com.pribelor.business.solving.machine.answers.agent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.dialog.BuyPlusDialog
import com.pribelor.business.solving.machine.guide.GauthAIProGuide
import com.pribelor.business.solving.machine.widgets.MethodNameView
import com.pribelor.common.business.solve.SolveStateHolder
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setArgument
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.BaseActivity
import com.ss.common.ehiaccount.provider.AccountProvider
import logging.AppLogger
import purchase.PurchaseTicketSuccessHandler

class AgentProAnswerFragment : AbstractAgentAnswerFragment() {
    override val logTag: String = "AgentProAnswerFragment"
    override val methodNameStyle: MethodNameView.Style = MethodNameView.Style.GENIUS
    override fun getWebViewPreLoader(): AbstractWebviewPreLoader {
        return AgentProWebviewPreloader
    }

    private val guide: GauthAIProGuide by lazy { GauthAIProGuide() }

    override fun onClickAskAgainBtn(solution: PB_QUESTION.Solution) {
        // Without credit or plus membership the purchase dialog is offered instead
        if (AccountProvider.balance <= 0 && AccountProvider.isPlusUser.not()) {
            showBuyPlusDialog()
        } else {
            // Even with credit, the re-ask carries a callback that falls back to the purchase
            // dialog.
            viewModel.reask(webView, solution, { showBuyPlusDialog() })
        }
    }

    override fun onSolutionFinished() {
        super.onSolutionFinished()
        AppLogger.d(
            logTag,
            "call onSolutionFinished, gauthAIReaskType: ${answerViewModel.solutionLiveData.value?.solutionAskConf?.gauthAIReaskType}"
        )
        // Unlike the basic page, this does not depend on showAskAgain. A null solution or config
        // compares as not equal to 0, so the alpha stays unchanged.
        val shouldRun =
            answerViewModel.solutionLiveData.value?.solutionAskConf?.gauthAIReaskType == 0
        if (shouldRun) {
            view?.findViewById<ViewGroup>(R.id.gptAskAgain)?.alpha = 1f
        }
    }

    override fun pageVisibleState(visibleState: Boolean) {
        super.pageVisibleState(visibleState)
        // With no solution loaded yet, visibility changes do nothing here beyond the superclass
        // call.
        val solution = answerViewModel.solutionLiveData.value ?: return
        val answerExt = answerViewModel.answerExtLiveData.value
        if (visibleState && shouldShowGuide(solution, answerExt)) {
            // The guide is shown once, and only to users who can use the pro answer
            if (SolveStateHolder.guideShown) {
                return
            }
            if (AccountProvider.balance > 0 || AccountProvider.isPlusUser) {
                // The flag is set before posting, so later visibility changes skip the guide. It
                // is set even if the view is absent and nothing gets posted.
                SolveStateHolder.guideShown = true
                // Posting defers the task until methodNameView's message queue runs it.
                view?.findViewById<MethodNameView>(R.id.methodNameView)
                    ?.post(GuideShowTask(this, solution))
            }
        }
    }

    override fun lockAnswer() {
        super.lockAnswer()
        view?.findViewById<ViewGroup>(R.id.gptAskAgain)?.alpha = 0.3f
    }

    override fun onAnswerContentShown() {
        // Hides the entry unconditionally, unlike the basic page, which checks showAskAgain first.
        view?.findViewById<ConstraintLayout>(R.id.gptAskAgain)?.hide()
    }

    fun showBuyPlusDialog() {
        BuyPlusDialog().apply {
            setArgument(
                BuyPlusDialog.Param(
                    machineSolvingViewModel.questionId.toString(),
                    machineSolvingViewModel.solutionId ?: "",
                    "gauthgenius_reask"
                )
            )
        }.show(parentFragmentManager, "BuyPlusDialog")
    }

    /**
     * Kept as a field so that onDestroyView removes the same instance that onViewCreated added.
     */
    private val purchaseHandler = object : PurchaseTicketSuccessHandler {
        override fun onPurchaseResult(type: PurchaseTicketSuccessType) {
            when (type) {
                PurchaseTicketSuccessType.GAUTHGENIUS_REASK -> {
                    AppLogger.d(logTag, "gauth ai pro reask unlock")
                    // If no solution is loaded, the unlock is only logged and no re-ask happens.
                    val solution = answerViewModel.solutionLiveData.value ?: return
                    viewModel.reask(webView, solution, null)
                }

                PurchaseTicketSuccessType.GAUTHGENIUS_BUY -> {
                    AppLogger.d(logTag, "gauth ai pro unlock")
                }

                else -> {}
            }
        }

        override fun getPageName(): String? {
            // Returns null when the activity is missing or is not a BaseActivity.
            return (activity as? BaseActivity)?.getPageName()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops purchase results from reaching this fragment after its view is
        // gone.
        WebDelegate.removeBusinessHandler("purchase_ticket_success", purchaseHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the removal in onDestroyView, so each view lifetime registers the handler
        // once.
        WebDelegate.addBusinessHandler("purchase_ticket_success", purchaseHandler)
    }
}
