/*
 * Reducer that returns a copy of the page state with only its content height replaced by the
 * height in the action it was built with.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import app.dispatch.ViewAction

class ContentHeightReducer(private val action: ViewAction) : (QueryResultViewModel.PageStateData) -> QueryResultViewModel.PageStateData {
    override fun invoke(updateVMData: QueryResultViewModel.PageStateData): QueryResultViewModel.PageStateData {
        // The cast throws unless the action is a CurrSolutionContentHeightAction.
        return updateVMData.copy(
            contentHeight = (action as UIAction.CurrSolutionContentHeightAction).contentHeight
        )
    }
}
