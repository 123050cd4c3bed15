package com.ss.android.business.language

import com.ss.android.common.utility.language.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageComparatorTest {

    @Test
    fun systemLanguageComesFirstAndPortugueseMatchesWholeTag() {
        val items = listOf("en", "pt-PT", "ja", "pt-BR", "ja-JP").map { LanguageItem(it, 0, it) }
        assertEquals(
            listOf("ja", "ja-JP", "en", "pt-PT", "pt-BR"),
            items.sortedWith(LanguageComparator("ja-JP")).map { it.langCode }
        )
        assertEquals(
            listOf("pt-BR", "en", "pt-PT", "ja", "ja-JP"),
            items.sortedWith(LanguageComparator("pt-BR")).map { it.langCode }
        )
    }
}
