// Stand-in for the share SDK's token dialog base (the share SDK is not served): a themed dialog on
// the sharing activity.
package com.ss.android.share.base.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;

public class BaseShareDialog extends Dialog {
    public BaseShareDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
