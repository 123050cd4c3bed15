/*
 * Matches selected Dingbats code points; U+2705 and U+270A fall in the gaps and return false.
 */
package com.evritia.gcmpmermaid.compose

internal class BundledSymbolFontRanges : (Int) -> Boolean {
    override fun invoke(codePoint: Int): Boolean =
        codePoint in 0x2700..0x2704 ||
            codePoint in 0x2706..0x2709 ||
            codePoint in 0x270B..0x271C ||
            codePoint == 0x2764
}
