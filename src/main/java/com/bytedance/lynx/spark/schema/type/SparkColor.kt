package com.bytedance.lynx.spark.schema.type

import android.content.Context
import android.content.res.Configuration
import java.io.Serializable

/**
 * A zero for colorLight or colorDark means unset, and getColor then falls back to color.
 */
class SparkColor(var color: Int = 0): Serializable {

    var colorLight = color

    var colorDark = color

    /**
     * Select the appropriate color according to the current theme mode
     *
     * @param context Calling context
     * @param forceThemeStyle Specified theme mode
     * @return Color according to the current theme mode
     */
    fun getColor(context: Context?, forceThemeStyle: String? = ""): Int {
        val isDark = context?.resources?.configuration?.run {
            uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } ?: false
        return when {
            // An explicit "light" always wins. Otherwise dark is used when night mode is on or
            // "dark" is forced. A null context never counts as night mode.
            forceThemeStyle == "light" || !isDark && forceThemeStyle != "dark" -> colorLight
            else -> colorDark
        }.let { if (it == 0) color else it }
    }

}
