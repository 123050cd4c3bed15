package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.flow.StateFlow

/**
 * current carries no non-null mark, unlike state, so treat it as possibly null.
 */
interface PageSolveStateHolder {
    val current: PagePassthroughSseRequester?

    val state: StateFlow<PageQuestionState>
}
