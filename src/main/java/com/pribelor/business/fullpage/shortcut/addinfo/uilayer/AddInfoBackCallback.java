/*
 * Back-press handler for the add-info shortcut panel. It is enabled from construction, and each
 * back press sends a ClickConfirmAction to the panel's view model, so going back acts as a
 * confirm.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer;

import androidx.activity.OnBackPressedCallback;

import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel;

import app.photo.state.PhotoPickerAction;

public final class AddInfoBackCallback extends OnBackPressedCallback {
    public final AddInfoShortcutPanel panel;

    @Override
    public final void handleOnBackPressed() {
        AddInfoShortcutViewModel addInfoShortcutViewModel = this.panel.getViewModel();
        // With no view model on the panel, the enabled callback still consumes the back press but
        // does nothing.
        if (addInfoShortcutViewModel != null) {
            addInfoShortcutViewModel.handleAction(PhotoPickerAction.ClickConfirmAction.INSTANCE);
        }
    }

    public AddInfoBackCallback(AddInfoShortcutPanel panel) {
        super(true);
        this.panel = panel;
    }
}
