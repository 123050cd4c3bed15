package com.ss.android.common.utility.ui

import android.app.Activity
import android.view.View

/** Status and navigation bar helpers. */
object SystemBarUtils {
    /** Drops the light status bar flag, so the status bar shows light icons on a dark background. */
    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
