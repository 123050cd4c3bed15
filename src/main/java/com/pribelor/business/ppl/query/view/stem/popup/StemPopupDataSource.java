/*
 * Supplies the stem popup with a state flow of query result states that it can read or collect.
 */
package com.pribelor.business.ppl.query.view.stem.popup;

import app.query.result.QueryResultState;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface StemPopupDataSource {
    @NotNull
    StateFlow<QueryResultState> getStateFlow();
}
