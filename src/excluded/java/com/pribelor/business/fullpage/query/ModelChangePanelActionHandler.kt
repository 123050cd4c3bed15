/*
 * Forwards each UI action from the model-change panel to the result fragment's view model as a
 * QueryResultViewAction, and drops it when the view model is null.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction

class ModelChangePanelActionHandler(private val fragment: PageSolveResultFragment) : (BaseMVIUIAction) -> Unit {
    override fun invoke(action: BaseMVIUIAction) {
        fragment.viewModel?.handleAction(PageSolveAction.QueryResultViewAction(action))
    }
}
