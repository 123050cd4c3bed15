/*
 * Implements PopupStateProvider by returning the query result view model's getUiState() stream
 * with no wrapping. Popup observers therefore receive exactly the QueryResultState values that the
 * view model publishes.
 */
package com.pribelor.business.fullpage.query.viewmodel;

import com.pribelor.business.fullpage.query.view.stem.popup.PopupStateProvider;

import kotlinx.coroutines.flow.y1_2;

import org.jetbrains.annotations.NotNull;

import app.event3.QueryResultState;

public final class PopupStateAdapter implements PopupStateProvider {
    public final QueryResultViewModel viewModel;

    public PopupStateAdapter(QueryResultViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    @NotNull
    public final y1_2<QueryResultState> observeState() {
        return this.viewModel.getUiState();
    }
}
