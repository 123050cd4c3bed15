/*
 * Sends a dismiss action to the refine shortcut panel's view model when the user presses back, as
 * long as this callback is registered.
 */
package com.pribelor.business.review.shortcut.refine;

import androidx.activity.OnBackPressedCallback;

import com.pribelor.business.review.shortcut.refine.uilayer.viewmodel.RefineShortcutViewModel;

import ui.chat.ChatAction;

public final class RefineShortcutBackCallback extends OnBackPressedCallback {
    public final RefineShortcutPanelFragment host;

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        RefineShortcutViewModel refineShortcutViewModel = this.host.getViewModelOrNull();
        // With no view model, the press is still consumed because the callback stays enabled, so
        // back does nothing.
        if (refineShortcutViewModel != null) {
            refineShortcutViewModel.handleAction(ChatAction.DismissAction.INSTANCE);
        }
    }

    public RefineShortcutBackCallback(RefineShortcutPanelFragment refineShortcutPanelFragment) {
        // Passing true enables the callback from the start.
        super(true);
        this.host = refineShortcutPanelFragment;
    }
}
