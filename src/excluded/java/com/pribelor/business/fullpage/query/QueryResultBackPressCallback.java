/*
 * Handles system back on the query result screen by sending the open-live-tutor click action to
 * the fragment's view model.
 */
package com.pribelor.business.fullpage.query;

import androidx.activity.OnBackPressedCallback;

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction;
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel;

public final class QueryResultBackPressCallback
extends OnBackPressedCallback {
    public final QueryResultFragment fragment;

    public QueryResultBackPressCallback(QueryResultFragment fragment) {
        // Enabled from construction, so back presses come here once it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        QueryResultViewModel queryResultViewModel = (QueryResultViewModel) this.fragment.viewModel;
        // A null view model means the press is consumed but triggers no action.
        if(queryResultViewModel != null) {
            queryResultViewModel.handleAction(UIAction.ClickOpenLiveTutorAction.INSTANCE);
        }
    }
}
