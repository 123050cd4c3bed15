/*
 * Applies edge-to-edge styling on API 29. The decor stops fitting system windows, bar colors come
 * from the styles, and the system's contrast scrims are turned off. Icon appearance follows the
 * dark flags.
 */
package com.ss.android.common.utility.edgetoedge

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class Api29EdgeToEdgeImpl : EdgeToEdgeApi28Impl() {
    override fun applyEdgeToEdge(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean,
    ) {
        // Lets content draw behind the bars, so the view tree must handle the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // nightMode 为 0 时使用透明色
        window.statusBarColor = when (statusBarStyle.nightMode) {
            // Color int 0 is fully transparent.
            0 -> 0
            else -> if (isStatusBarDark) statusBarStyle.darkColor else statusBarStyle.lightColor
        }

        window.navigationBarColor = when (navigationBarStyle.nightMode) {
            0 -> 0
            else -> if (isNavigationBarDark) navigationBarStyle.darkColor else navigationBarStyle.lightColor
        }

        // Without this, the platform may draw its own scrim over the chosen bar colors.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false

        val insetsControllerCompat = WindowInsetsControllerCompat(window, view)
        // A light appearance means dark icons, so it is enabled only when the bar is not dark.
        insetsControllerCompat.isAppearanceLightStatusBars = !isStatusBarDark
        insetsControllerCompat.isAppearanceLightNavigationBars = !isNavigationBarDark
    }
}
