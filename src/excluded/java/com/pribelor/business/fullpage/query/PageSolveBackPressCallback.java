/*
 * Turns each system back press into a page solve back action on the fragment's view model.
 */
package com.pribelor.business.fullpage.query;

import androidx.activity.OnBackPressedCallback;

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction;
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel;

public final class PageSolveBackPressCallback
extends OnBackPressedCallback {
    public final PageSolveResultFragment fragment;

    public PageSolveBackPressCallback(PageSolveResultFragment fragment) {
        // Passing true enables it from construction, so it handles back as soon as it is
        // registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        PageSolveViewModel pageSolveViewModel = (PageSolveViewModel) this.fragment.viewModel;
        // With no view model yet, the press is still consumed but does nothing.
        if(pageSolveViewModel != null) {
            pageSolveViewModel.handleAction(PageSolveAction.PageSolveBackAction.INSTANCE);
        }
    }
}
