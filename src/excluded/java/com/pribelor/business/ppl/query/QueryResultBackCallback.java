/*
 * Back-press handler that, while enabled, sends the back gesture to the fragment's view model as a
 * show-answer action instead of letting the default back navigation run.
 */
package com.pribelor.business.ppl.query;

import androidx.activity.OnBackPressedCallback;

import com.pribelor.business.ppl.query.uilayer.contract.UIAction;
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel;

public final class QueryResultBackCallback extends OnBackPressedCallback {
    public final QueryResultFragment fragment;

    public QueryResultBackCallback(QueryResultFragment queryResultFragment) {
        // Passing true makes the callback enabled from the start, so it intercepts back presses as
        // soon as it is added to a dispatcher.
        super(true);
        this.fragment = queryResultFragment;
    }

    @Override
    public void handleOnBackPressed() {
        QueryResultViewModel queryResultViewModel = (QueryResultViewModel) this.fragment.viewModel;
        // If the fragment has no view model yet, the back press is still consumed but nothing
        // happens.
        if (queryResultViewModel != null) {
            queryResultViewModel.handleAction(UIAction.ShowAnswerAction.INSTANCE);
        }
    }
}
