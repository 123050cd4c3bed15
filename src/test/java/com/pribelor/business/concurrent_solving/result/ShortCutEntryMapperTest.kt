package com.pribelor.business.concurrent_solving.result

import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShortCutEntryMapperTest {

    private fun entry(text: String?, key: String?) = ShortCutEntry().also { it.text = text; it.key = key }

    @Test
    fun entriesBecomeQuotationShortcutsAndBlankOnesAreDropped() {
        val entries = listOf(entry("Explain", "explain"), entry(" ", "blank"), entry("Simplify", null))
        val shortcuts = ShortCutEntryMapper.mapShortCuts(entries, shouldShowEntry = true)
        assertEquals(listOf("Explain" to "explain"), shortcuts.map { it.text to it.key })
        assertTrue(ShortCutEntryMapper.mapShortCuts(entries, shouldShowEntry = false).isEmpty())
    }
}
