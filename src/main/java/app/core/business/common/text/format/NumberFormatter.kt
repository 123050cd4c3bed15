package app.core.business.common.text.format

import java.text.NumberFormat

/**
 * Writes a count with the locale's grouping separators (12,345).
 */
object NumberFormatter {
    fun format(number: Int): String = NumberFormat.getIntegerInstance().format(number)
}
