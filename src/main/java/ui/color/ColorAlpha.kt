package ui.color

/** A colour with its alpha channel scaled by a fraction. */
object ColorAlpha {
    fun withAlpha(color: Int, alpha: Float): Int =
        ((color ushr 24) * alpha.coerceIn(0f, 1f)).toInt() shl 24 or (color and 0x00FFFFFF)
}
