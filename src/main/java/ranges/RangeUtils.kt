package ranges

/** Clamps a value into [min, max]: below min gives min, above max gives max. */
object RangeUtils {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Int, range: IntRange): Int = clamp(value, range.first, range.last)

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = clamp(value, min, max)

    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = clamp(value, min, max)

    @JvmStatic
    fun fastClampInt(value: Int, min: Int, max: Int): Int = clamp(value, min, max)

    @JvmStatic
    fun fastClampFloat(value: Float, min: Float, max: Float): Float = clamp(value, min, max)
}

fun Float.clamp(min: Float, max: Float): Float = RangeUtils.clamp(this, min, max)

fun Float.limitInFloat(min: Float, max: Float): Float = RangeUtils.clamp(this, min, max)

fun Int.clamp(min: Int, max: Int): Int = RangeUtils.clamp(this, min, max)

fun Int.limitInInt(min: Int, max: Int): Int = RangeUtils.clamp(this, min, max)
