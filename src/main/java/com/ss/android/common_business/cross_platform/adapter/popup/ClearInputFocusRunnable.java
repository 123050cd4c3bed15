package com.ss.android.common_business.cross_platform.adapter.popup;

import android.view.View;

import com.zenlafen.tasm.LynxView;

/**
 * a runnable for clearing input focus
 */
public final class ClearInputFocusRunnable implements Runnable {
    public final LynxView lynxView;

    /**
     * @param lynxView that holds the input text area
     */
    public ClearInputFocusRunnable(LynxView lynxView) {
        this.lynxView = lynxView;
    }

    /**
     * clears the input focus
     */
    @Override
    public final void run() {
        // Looked up when run, not when constructed; if no match is found, this does nothing.
        View inputTextAreaView = lynxView.findViewByIdSelector("ugc-input-textarea");
        if (inputTextAreaView != null) {
            inputTextAreaView.clearFocus();
        }
    }
}
