/*
 * Tests whether a code point falls in U+2200–U+22FF or U+25A0–U+25FF, with inclusive bounds.
 */
package com.evritia.gcmpmermaid.compose

internal class BundledMathFontRanges : (Int) -> Boolean {
    override fun invoke(codePoint: Int): Boolean =
        codePoint in 0x2200..0x22FF ||
            codePoint in 0x25A0..0x25FF
}
