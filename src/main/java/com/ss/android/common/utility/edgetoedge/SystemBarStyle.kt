package com.ss.android.common.utility.edgetoedge

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * The colours of one system bar for [EdgeToEdgeStyler]: the colour used on a light and on a dark
 * screen, the night mode it is fixed to ([Configuration.UI_MODE_NIGHT_UNDEFINED] follows the
 * system and leaves the bar transparent from API 29) and how a dark screen is detected.
 */
class SystemBarStyle private constructor(
    @ColorInt val lightColor: Int,
    @ColorInt val darkColor: Int,
    val nightMode: Int,
    val detectDarkMode: (Resources) -> Boolean,
) {
    companion object {
        /** Follows the system's dark mode: [lightScrim] on a light screen, [darkScrim] on a dark one. */
        @JvmStatic
        @JvmOverloads
        fun auto(
            @ColorInt lightScrim: Int,
            @ColorInt darkScrim: Int = lightScrim,
            detectDarkMode: (Resources) -> Boolean = { resources ->
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            },
        ): SystemBarStyle = SystemBarStyle(
            lightScrim, darkScrim, Configuration.UI_MODE_NIGHT_UNDEFINED, detectDarkMode
        )

        /** A bar that is always dark (light icons) with [scrim] behind it. */
        @JvmStatic
        fun dark(@ColorInt scrim: Int): SystemBarStyle =
            SystemBarStyle(scrim, scrim, Configuration.UI_MODE_NIGHT_YES) { true }

        /** A bar that is always light (dark icons) with [scrim] behind it. */
        @JvmStatic
        fun light(@ColorInt scrim: Int, @ColorInt darkScrim: Int): SystemBarStyle =
            SystemBarStyle(scrim, darkScrim, Configuration.UI_MODE_NIGHT_NO) { false }

        /** A bar with [scrim] behind it that follows the system's dark mode. */
        @JvmStatic
        fun withScrim(@ColorInt scrim: Int): SystemBarStyle = auto(scrim)

        /** The style a page gets when it names none: transparent, following the system. */
        @JvmStatic
        fun defaultStyle(): SystemBarStyle = auto(Color.TRANSPARENT, Color.TRANSPARENT)
    }
}
