/*
 * Common base for UI handlers that holds the shared UI state flow, the coroutine scope, the view
 * model and the emit function subclasses use to send UI events.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import app.query.result.QueryResultState
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.dispatch.UiEvent

abstract class BaseUiHandler(
    val uiState: MutableStateFlow<QueryResultState>,
    val viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    val emit: (UiEvent) -> Unit
) : RequesterAwareHandler {
    val repo: QueryResultViewModel = repo
}
