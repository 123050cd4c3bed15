/*
 * Resolves a color resource id to its value through the application context's resources.
 */
package com.ss.android.ui_standard;

import com.ss.android.common.utility.context.BaseApplication;

public final class ColorUtils {
    public static final int getAppColor(int resId) {
        return BaseApplication.Companion.getAppContext().getResources().getColor(resId);
    }
}
