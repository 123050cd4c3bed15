package app.fontscale

/** Converts between font sizes in sp and the dp they are drawn at, for one font scale. */
internal interface FontScaleConverter {
    fun convertSpToDp(sp: Float): Float

    fun convertDpToSp(dp: Float): Float
}

/** The straight line through (startX, start) and (endX, end), read at x. */
internal object LinearInterpolator {
    fun interpolate(start: Float, end: Float, startX: Float, endX: Float, x: Float): Float {
        val fraction = (x - startX) / (endX - startX)
        return start + (end - start) * fraction
    }
}
