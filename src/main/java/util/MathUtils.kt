package util

/** Number helpers. */
object MathUtils {
    /** A dp value rounded to whole dp, e.g. 320.4 gives 320 and 320.5 gives 321. */
    fun toDp(dp: Float): Int = (dp + 0.5f).toInt()

    /** A pixel value cut to whole pixels, e.g. 320.9 gives 320. */
    fun toInt(value: Float): Int = value.toInt()
}
