package com.ss.android.business.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MainTabUtilsTest {

    @Test
    fun unknownTabNamesFallBackToHomeOnlyWhenAsked() {
        assertEquals("home_fragment", MainTabUtils.normalizeTabName("lesson_tab", true))
        assertEquals("lesson_tab", MainTabUtils.normalizeTabName("lesson_tab", false))
        assertEquals("profile_fragment", MainTabUtils.normalizeTabName("profile_fragment", true))
        assertNull(MainTabUtils.normalizeTabName(null, true))
    }
}
