package com.ss.android.common.utility.ui

import android.content.Context
import android.os.Build
import android.view.WindowManager

object NotchUtil {
    /**
     * The top display-cutout (notch) height from the current window insets; 0 without a cutout or
     * before Android 11, where a context's window insets cannot be read.
     */
    @JvmStatic
    fun getNotchMinHeight(context: Context): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return 0
        val windowManager = context.getSystemService(WindowManager::class.java) ?: return 0
        return windowManager.currentWindowMetrics.windowInsets.displayCutout?.safeInsetTop ?: 0
    }
}
