package com.tiktok.calvimex.configcenter

import com.bytedance.keva.Keva
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigCenterTest {

    /** Without the native library the options live in the Java map alone. */
    @Test
    fun optionsKeepTheirValuesWithoutTheNativeObject() {
        val options = ConfigCenter.createFrom(ConfigCenter.getInstance().options)
        options.setIntOption(1, 7)
        options.resetOptions(hashMapOf(2 to "x", 3 to true))
        assertEquals(0L, options.getNativeHandle())
        assertEquals(-1, options.getIntOption(1, -1))
        assertEquals("x", options.getStringOption(2))
        assertFalse(options.isKeySet(3))
        assertNull(options.getStringOption(4))
    }

    /** Only the playback and mdl sections are kept, raw, in the settings repo. */
    @Test
    fun updateSectionStoresOnlyKnownSections() {
        val items = JSONArray("""[{"key":5,"type":1,"value":3},{"bad":1}]""")
        ConfigCenter.getInstance().updateSection("playback", items)
        ConfigCenter.getInstance().updateSection("feed", items)
        val repo = Keva.getRepo("config_center_vod_settings")
        assertEquals(items.toString(), repo.getString("playback", null))
        assertNull(repo.getString("feed", null))
    }
}
