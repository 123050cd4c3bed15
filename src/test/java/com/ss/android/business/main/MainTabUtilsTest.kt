package com.ss.android.business.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A tab name from a push or deep link is kept when the main screen knows it, and only an unknown
 * one falls back to the home tab, when asked to.
 */
class MainTabUtilsTest {

    @Test
    fun unknownTabFallsBackToHomeOnlyWhenAsked() {
        assertEquals("profile_fragment", MainTabUtils.normalizeTabName("profile_fragment", true))
        assertEquals("home_fragment", MainTabUtils.normalizeTabName("shop_fragment", true))
        assertEquals("shop_fragment", MainTabUtils.normalizeTabName("shop_fragment", false))
        assertNull(MainTabUtils.normalizeTabName(null, true))
    }
}
