package util

/** Number helpers. */
object MathUtils {
    /** A dp value rounded to whole dp, e.g. 320.4 gives 320 and 320.5 gives 321. */
    fun toDp(dp: Float): Int = (dp + 0.5f).toInt()

    /** A pixel value rounded to whole pixels, halves up: 320.5 gives 321. */
    fun toInt(value: Float): Int = Math.round(value)
}
