package com.ss.android.infrastructure.abtest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * A/B values read through the app's experiment objects: with no value held for a key, each read
 * gives the experiment's default.
 */
class AbTestValueTest {

    @Test
    fun experimentReadsGiveTheirDefaultsWhenNoValueIsHeld() {
        assertEquals(0, TempTestImageScaleExperiment.getTempTestImageScale())
        assertFalse(NetworkSpeedExperiment.isEnabled)
    }
}
