/*
 * A reducer that returns a copy of ViewStateData with answerContentHeight set from the action. All
 * other fields stay as they were.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.dispatch.ViewAction
import com.pribelor.business.ppl.query.uilayer.contract.UIAction

private class ReduceUpdateViewData(private val action: ViewAction) : Function1<QueryResultViewModel.ViewStateData, QueryResultViewModel.ViewStateData> {
    override fun invoke(updateVMData: QueryResultViewModel.ViewStateData): QueryResultViewModel.ViewStateData {
        // The unchecked cast throws for any other action type, so only
        // CurrSolutionContentHeightAction may be passed.
        val solutionAction = action as UIAction.CurrSolutionContentHeightAction;
        return updateVMData.copy(answerContentHeight = solutionAction.contentHeight);
    }
}
