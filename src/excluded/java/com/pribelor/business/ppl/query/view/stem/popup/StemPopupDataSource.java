package com.pribelor.business.ppl.query.view.stem.popup;

import app.query.result.QueryResultState;

import kotlinx.coroutines.flow.y1_2;

import org.jetbrains.annotations.NotNull;

public interface StemPopupDataSource {
    /**
     * Must not return null; StemPopupFlowAdapter returns the view model's UI state here.
     */
    @NotNull
    y1_2<QueryResultState> getStateFlow();
}
