/*
 * Turns a back press on the add-info panel into a camera action on the panel fragment's view
 * model.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer;

import androidx.activity.OnBackPressedCallback;

import com.pribelor.business.ppl.shortcut.addinfo.uilayer.viewmodel.AddInfoShortcutViewModel;

import photo.upload.Action;

/**
 * 补充信息面板返回键回调
 */
public final class AddInfoBackPressCallback
    extends OnBackPressedCallback {
    public final AddInfoShortcutPanelFragment holder;

    @Override
    public final void handleOnBackPressed() {
        // The fragment's view model field is cast here; when it is null, the back press is still
        // taken by this callback but no action is sent.
        AddInfoShortcutViewModel addInfoShortcutViewModel = (AddInfoShortcutViewModel) this.holder.viewModel;
        if (addInfoShortcutViewModel != null) {
            addInfoShortcutViewModel.handleAction(Action.CameraAction.INSTANCE);
        }
    }

    public AddInfoBackPressCallback(AddInfoShortcutPanelFragment fragment) {
        // Passing true enables the callback at once, so it intercepts back presses until it is
        // disabled.
        super(true);
        this.holder = fragment;
    }
}
