package util

import kotlin.math.roundToInt

/** Number helpers. */
object MathUtils {
    /** A dp value rounded to whole dp, e.g. 320.4 gives 320 and 320.5 gives 321. */
    fun toDp(dp: Float): Int = (dp + 0.5f).toInt()

    /** A 0..255 alpha from a float channel value, rounded and clamped, e.g. 191.25 gives 191. */
    fun toAlpha(value: Float): Int = value.roundToInt().coerceIn(0, 255)
}
