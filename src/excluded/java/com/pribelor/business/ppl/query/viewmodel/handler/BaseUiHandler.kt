package com.pribelor.business.ppl.query.viewmodel.handler

import app.query.result.QueryResultState
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModelApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.dispatch.UiEvent

abstract class BaseUiHandler(
    val uiState: MutableStateFlow<QueryResultState>,
    val viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    val emit: (UiEvent) -> Unit
) : ActionHandler2 {
    /**
     * Subclasses reach the repository only through QueryResultViewModelApi, even though the
     * constructor takes the concrete QueryResultViewModel.
     */
    val repo : QueryResultViewModelApi = repo
}
