// Stand-in for the share SDK's default UI configuration (the share SDK is not served): the panel
// to open and the toasts the SDK shows; by default none from the app (the SDK stand-in then
// opens the SDK's own panel) and no toasts.
package com.ss.android.share.impl;

import android.app.Activity;
import android.content.Context;

import com.ss.android.share.base.impl.ui.panel.ISharePanel;

public class UIConfigImpl {
    public ISharePanel getSharePanel(Activity activity) {
        return null;
    }

    /** Whether a toast was shown for the text. */
    public boolean showToast(Context context, int iconId, int textId) {
        return false;
    }

    public boolean showToastWithIcon(Context context, int iconId, int type, int textId) {
        return false;
    }
}
