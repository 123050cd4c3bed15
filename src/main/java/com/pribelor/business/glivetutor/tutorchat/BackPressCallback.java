/*
 * Back-press handler that closes the tutor chat's history drawer, passing true to the fragment's
 * dismiss method.
 */
package com.pribelor.business.glivetutor.tutorchat;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final TutorChatFragment fragment;

    public BackPressCallback(TutorChatFragment fragment) {
        // Starts disabled, so back presses pass it by until it is enabled.
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.dismissHistoryDrawer(true);
    }
}
