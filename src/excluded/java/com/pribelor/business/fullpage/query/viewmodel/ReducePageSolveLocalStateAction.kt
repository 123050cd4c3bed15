/*
 * Reducer that records the current solution content height carried by a height action in the page
 * state.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel.PageStateData
import app.dispatch.ViewAction

/** Extracted from [QueryResultViewModel]. */
internal class ReducePageSolveLocalStateAction(
    private val action: ViewAction,
) : Function1<PageStateData, PageStateData> {
    override fun invoke(oldState: PageStateData): PageStateData {
        // Only the height changes, so a contentHeight of 480 gives a copy with height 480 and
        // every other field kept; other actions throw ClassCastException.
        return oldState.copy(
            currentSolutionContentHeight = (action as UIAction.CurrSolutionContentHeightAction).contentHeight
        )
    }
}
