/*
 * Reads the page id from the current UI state of the fragment's PageSolveViewModel. It returns
 * null when the view model or state is missing or has another type.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveUiState
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel

private class JsbPageIdProvider(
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
