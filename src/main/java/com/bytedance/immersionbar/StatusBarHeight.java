/*
 * Works out the status bar height in pixels from the platform's status_bar_height dimension,
 * leaving 0 when the resource is absent.
 */
package com.bytedance.immersionbar;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

public final class StatusBarHeight {
    public final int height;

    public StatusBarHeight(FragmentActivity activity) {
        int statusBarHeight = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                final int result = activity.getResources().getDimensionPixelSize(resourceId);
                final int systemResult = Resources.getSystem().getDimensionPixelSize(resourceId);
                // When the activity's resources give a larger size than the system ones, the value
                // is rescaled to the system density. For example, 72 px at density 3 with a system
                // density of 2.75 gives round(72 × 2.75 / 3) = 66.
                if (systemResult < result) {
                    float density = activity.getResources().getDisplayMetrics().density;
                    float systemDensity = Resources.getSystem().getDisplayMetrics().density;
                    statusBarHeight = Math.round(result * systemDensity / density);
                } else {
                    statusBarHeight = systemResult;
                }
            }
        } catch (Resources.NotFoundException ignored) {
        }
        height = statusBarHeight;
    }
}
