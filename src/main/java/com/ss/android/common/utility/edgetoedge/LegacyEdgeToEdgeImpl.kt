/*
 * Applies edge-to-edge styling before API 28. The decor stops fitting system windows, bar colors
 * are set from the style's dark or light color, and icon appearance follows the dark flags.
 */
package com.ss.android.common.utility.edgetoedge

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class LegacyEdgeToEdgeImpl : EdgeToEdgeBase() {
    override fun applyEdgeToEdge(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Unlike the API 29 path, there is no nightMode check here, so the color is always taken
        // from the style.
        window.statusBarColor =
            (if (isStatusBarDark) statusBarStyle.darkColor else statusBarStyle.lightColor)
        window.navigationBarColor =
            if (isNavigationBarDark) navigationBarStyle.darkColor else navigationBarStyle.lightColor

        val insetsControllerCompat = WindowInsetsControllerCompat(window, view)
        insetsControllerCompat.isAppearanceLightStatusBars = !isStatusBarDark
        insetsControllerCompat.isAppearanceLightNavigationBars = !isNavigationBarDark
    }
}
