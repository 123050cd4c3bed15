package com.ss.android.common.utility.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Text helpers: the first occurrence of a word is coloured (and made bold when asked), a word that
 * is not there leaves the text plain; a leading list number is escaped for markdown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class StringExtKtTest {

    @Test
    fun colourFirstOccurrenceOrLeaveThePlainText() {
        val text = "Solve x, then check x"
        val spanned = text.applyColorSpanToText("x", R.color.ui_standard_color_primary_main, true)
        val colour = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).single()
        assertEquals(6, spanned.getSpanStart(colour))
        assertEquals(0xFF2962FF.toInt(), colour.foregroundColor)
        assertEquals(Typeface.BOLD, spanned.getSpans(0, spanned.length, StyleSpan::class.java).single().style)

        val plain: SpannableString = text.applyColorSpanToText("y", R.color.ui_standard_color_primary_main)
        assertEquals(text, plain.toString())
        assertEquals(0, plain.getSpans(0, plain.length, Any::class.java).size)
    }

    @Test
    fun leadingListNumberIsEscaped() {
        assertEquals("  12\\. item", "  12. item".escapeMarkdownNumbering())
        assertEquals("1.x", "1.x".escapeMarkdownNumbering())
    }
}
