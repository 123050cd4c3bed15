/*
 * Carries a history list action's outcome to the UI. On success it reloads the fragment's list and
 * switches the host out of edit mode. On completion it turns the action button back on. The
 * fragment and the button are fixed at construction, so one instance serves one fragment and one
 * button.
 */
package com.pribelor.business.solving.history;

import androidx.fragment.app.FragmentActivity;

import com.pribelor.commonbusiness.history.HistoryItem;
import com.ss.android.ui_standard.textview.FlatButton;

public final class HistoryListActionHandler implements HistoryListActionListener {
    public final FlatButton actionButton;
    public final BaseHistoryListFragment<HistoryItem> fragment;

    @Override // com.pribelor.business.solving.history.HistoryListActionListener
    public void onSuccess() {
        BaseHistoryListFragment<HistoryItem> baseHistoryListFragment = this.fragment;
        baseHistoryListFragment.refreshList(true);
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity can return null for a detached fragment, and the host may be another
        // activity. Both cases become null here, so the cast below cannot throw and the edit-mode
        // call is skipped.
        if (!(activity instanceof HistoryListActivity)) {
            activity = null;
        }
        HistoryListActivity historyListActivity = (HistoryListActivity) activity;
        if (historyListActivity != null) {
            historyListActivity.setEditMode(false);
        }
    }

    @Override // com.pribelor.business.solving.history.HistoryListActionListener
    public void onComplete() {
        // This is the only place the button changes, and onSuccess does not touch it.
        this.actionButton.setEnabled(true);
    }

    public HistoryListActionHandler(BaseHistoryListFragment<HistoryItem> baseHistoryListFragment, FlatButton flatButton) {
        this.fragment = baseHistoryListFragment;
        this.actionButton = flatButton;
    }
}
