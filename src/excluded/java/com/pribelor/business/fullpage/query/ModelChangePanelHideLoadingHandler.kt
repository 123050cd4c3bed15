/*
 * When invoked, sends UIAction.HideLoadingAction, wrapped in a QueryResultViewAction, to the
 * result fragment's view model, and does nothing when that view model is null.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction

class ModelChangePanelHideLoadingHandler(private val fragment: PageSolveResultFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleAction(
            PageSolveAction.QueryResultViewAction(UIAction.HideLoadingAction)
        )
    }
}
