/*
 * Styles a window's status and navigation bars edge-to-edge. It first resolves dark mode per bar
 * from the decor view's resources, then picks an implementation by SDK level. It applies the
 * styles and finally calls setupWindow.
 */
package com.ss.android.common.utility.edgetoedge

import android.graphics.Color
import android.os.Build
import android.view.Window

object EdgeToEdgeStyler {
    // 默认背景色
    private val DefaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff)
    private val DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    @JvmStatic
    fun applyEdgeToEdgeStyle(
        window: Window,
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
    ) {
        val view = window.decorView

        val statusBarDarkMode = statusBarStyle.detectDarkMode(view.resources)
        val navigationBarDarkMode = navigationBarStyle.detectDarkMode(view.resources)

        // The first matching branch wins: API 30 or higher uses the Api30 implementation, exactly
        // 29 uses Api29EdgeToEdgeImpl, 28 uses the Api28 one, and anything older uses the legacy
        // one.
        val impl = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                EdgeToEdgeApi30Impl()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                Api29EdgeToEdgeImpl()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                EdgeToEdgeApi28Impl()
            }

            else -> {
                LegacyEdgeToEdgeImpl()
            }
        }

        impl.applyEdgeToEdge(
            statusBarStyle,
            navigationBarStyle,
            window,
            view,
            statusBarDarkMode,
            navigationBarDarkMode
        )

        // Runs after styling; in EdgeToEdgeBase this is a no-op unless overridden.
        impl.setupWindow(window)
    }
}
