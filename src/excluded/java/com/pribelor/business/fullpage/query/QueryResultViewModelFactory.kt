/*
 * Builds a QueryResultViewModel for any requested class and casts it. The initial page data is
 * copied with its qid falling back to the fragment's qid, and null data stays null. initialize()
 * runs before the model is returned.
 */
package com.pribelor.business.fullpage.query

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.fullpage.query.viewmodel.FullPageQuestionState
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import data.query.QueryPageData

class QueryResultViewModelFactory(
    private val initData: QueryPageData?,
    private val fragment: QueryResultFragment,
    private val forceRefresh: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return QueryResultViewModel(
            initData?.let {
                it.copy(
                    qid = it.qid ?: fragment.qid,
                )
            },
            forceRefresh,
            null,
            FullPageQuestionState.Default,
        ).apply {
            initialize()
        } as T
    }
}
