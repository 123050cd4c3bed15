package com.ss.android.common.utility.ui;

import android.app.Activity;
import android.view.View;

/**
 * Status bar icon colour helpers for {@link StatusBarUtils}.
 */
public final class StatusBarIconUtils {
    private StatusBarIconUtils() {
    }

    /** Gives the status bar light icons again by clearing the light-status-bar flag. */
    public static void clearDarkIcons(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
