/*
 * Returns true for code points in CJK-related Unicode blocks: radicals and punctuation, kana,
 * Bopomofo, unified ideographs, Hangul syllables, compatibility and fullwidth forms, and
 * supplementary ideographs up to U+2FA1F, all bounds inclusive.
 */
package com.evritia.gcmpmermaid.compose

internal class CjkFontRanges : (Int) -> Boolean {
    override fun invoke(codePoint: Int): Boolean =
        codePoint in 0x2E80..0x303F ||
            codePoint in 0x3040..0x309F ||
            codePoint in 0x30A0..0x30FF ||
            codePoint in 0x3100..0x312F ||
            codePoint in 0x31A0..0x31EF ||
            codePoint in 0x3400..0x4DBF ||
            codePoint in 0x4E00..0x9FFF ||
            codePoint in 0xAC00..0xD7AF ||
            codePoint in 0xF900..0xFAFF ||
            codePoint in 0xFE30..0xFE4F ||
            codePoint in 0xFF00..0xFFEF ||
            codePoint in 0x20000..0x2FA1F
}
