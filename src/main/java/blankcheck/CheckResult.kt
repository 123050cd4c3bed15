/*
 * Immutable record of two ratios, a String bitmap with its dimensions and a count, all zero or
 * empty by default.
 */
package blankcheck

data class CheckResult(
    val effectiveAreaRatio: Float = 0f,
    val maxBlankAreaRatio: Float = 0f,
    val blankBitmap: String = "",
    val blankBitmapWidth: Int = 0,
    val blankBitmapHeight: Int = 0,
    val validViewCount: Int = 0
)
