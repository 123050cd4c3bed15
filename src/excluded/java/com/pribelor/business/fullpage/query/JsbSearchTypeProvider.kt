/*
 * Yields the KEY_PAGE_DATA search type when it is non-blank. Otherwise it falls back to the log
 * value of the result state's question search type, else null.
 */
package com.pribelor.business.fullpage.query

import data.query.QueryPageData

private class JsbSearchTypeProvider(
    private val fragment: PageSolveResultFragment
) : Function0<String?> {
    override fun invoke(): String? {
        return (fragment.arguments?.getParcelable<QueryPageData>("KEY_PAGE_DATA")?.searchType?.takeIf { value -> value.isNotBlank() })
            ?: fragment.resultState?.questionSearchType?.logValue
    }
}
