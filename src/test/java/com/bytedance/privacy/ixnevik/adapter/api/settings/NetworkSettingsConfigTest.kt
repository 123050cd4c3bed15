package com.bytedance.privacy.ixnevik.adapter.api.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The ixnevik network settings become the helios settings with the network section converted
 * field by field; the outer and inner switches stay apart.
 */
class NetworkSettingsConfigTest {

    @Test
    fun convertsToHeliosSettingsWithTheNetworkSection() {
        val settings = NetworkSettingsConfig(
            version = "v7",
            enabled = false,
            networkConfig = NetworkSampleConfig(
                enabled = true,
                beforeDelayInterval = 20L,
                costTimeSampleRate = 0.5,
                reportBlockList = listOf("url"),
            ),
        ).covert2SettingsModel()

        assertEquals("v7", settings.version)
        assertFalse(settings.enabled)
        assertTrue(settings.netConfig.enabled)
        assertEquals(20L, settings.netConfig.beforeDelayInterval)
        assertEquals(1000L, settings.netConfig.pairCacheInterval)
        assertEquals(0.5, settings.netConfig.costTimeSampleRate, 0.0)
        assertEquals(listOf("url"), settings.netConfig.reportBlockList)
    }
}
