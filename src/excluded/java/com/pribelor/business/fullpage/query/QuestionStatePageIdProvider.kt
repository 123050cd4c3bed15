/*
 * Returns the page id from the fragment's view model UI state. It gives null when the view model
 * is not a PageSolveViewModel or the state is not a PageSolveUiState.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveUiState
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel

private class QuestionStatePageIdProvider(
    private val fragment: PageSolveResultFragment
) : Function0<String?> {
    override fun invoke(): String? = (
        (
            (fragment.viewModel as? PageSolveViewModel)
                ?.uiState
                ?.value as? PageSolveUiState
            ) ?: return null
        ).pageId
}
