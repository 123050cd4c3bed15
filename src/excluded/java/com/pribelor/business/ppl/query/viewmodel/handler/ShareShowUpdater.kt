/*
 * Reducer that returns a copy of the view state with the common share dialog marked as showing.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel

internal object ShareShowUpdater : (QueryResultViewModel.ViewStateData) -> QueryResultViewModel.ViewStateData {
    override fun invoke(viewState: QueryResultViewModel.ViewStateData) = viewState.copy(commonShareDialogIsShowing = true)
}
