/*
 * Counts as a single-image search only when the search type matches that log value and the state
 * has no images.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.solve.QuestionSearchType
import app.cyrotor.action.CyroTorUiState
import cyrotor.hasImages

private object SingleImageSearchChecks {
    fun isSingleImageSearch(state: CyroTorUiState): Boolean {
        return state.searchType == QuestionSearchType.SINGLE_IMAGE.logValue && !state.hasImages
    }
}
