/*
 * Adapts a query result view model to the stem popup data source. Each call returns whatever
 * getUiState gives, with no copying or caching here.
 */
package com.pribelor.business.ppl.query.viewmodel;

import app.query.result.QueryResultState;

import com.pribelor.business.ppl.query.view.stem.popup.StemPopupDataSource;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class StemPopupFlowAdapter
    implements StemPopupDataSource {
    public final QueryResultViewModel viewModel;

    public StemPopupFlowAdapter(QueryResultViewModel queryResultViewModel) {
        this.viewModel = queryResultViewModel;
    }

    @Override
    @NotNull
    public final StateFlow<QueryResultState> getStateFlow() {
        return this.viewModel.getUiState();
    }
}
