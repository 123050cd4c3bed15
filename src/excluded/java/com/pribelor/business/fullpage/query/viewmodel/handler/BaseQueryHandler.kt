/*
 * Base for query handlers that need the result state flow, the view model scope and the event sink
 * as well as the view model.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import app.dispatch.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.o1_2
import app.event3.QueryResultState

abstract class BaseQueryHandler(
    val uiState: o1_2<QueryResultState>,
    val viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    val emit: (UiEvent) -> Unit,
) : ActionHandler2 {
    /**
     * Stored with the type QueryViewModelContract, so subclasses reach the view model through that
     * contract.
     */
    val repo: QueryViewModelContract = repo
}
