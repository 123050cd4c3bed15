/*
 * Builds the query-result view model for a fragment. It copies the optional page data, parses
 * search parameters from the hosting activity's intent extras, and calls initialize on the new
 * model before returning it.
 */
package com.pribelor.business.ppl.query

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import occasion.SearchParamsUtil
import pagedata.QueryPageData

public class QueryResultViewModelFactory(
    private val pageData: QueryPageData?,
    private val fragment: QueryResultFragment,
    private val fromCreate: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var copiedPageData: QueryPageData? = null
        if (pageData != null) {
            // The copy keeps every listed field, but takes the fragment's questionId when the page
            // data has none. With null page data, the model gets null.
            copiedPageData = QueryPageData(
                requesterId = pageData.requesterId,
                questionId = pageData.questionId ?: fragment.questionId,
                localImageList = pageData.localImageList,
                tosImageList = pageData.tosImageList,
                queryText = pageData.queryText,
                presetQuestionKey = pageData.presetQuestionKey,
                updateRequesterIdNeeded = pageData.updateRequesterIdNeeded,
                launchTimeMs = pageData.launchTimeMs,
                seoUrl = pageData.seoUrl,
                searchType = pageData.searchType,
                isHistoricalQuestion = pageData.isHistoricalQuestion
            )
        }
        val intent = fragment.activity?.intent

        val extras = intent?.extras

        val searchParams = SearchParamsUtil.parseSearchParams(extras)
        // A QueryResultViewModel is returned as T, whatever modelClass asks for.
        return QueryResultViewModel(copiedPageData, fromCreate, searchParams).run {
            this.initialize()
            this
        } as T
    }
}
