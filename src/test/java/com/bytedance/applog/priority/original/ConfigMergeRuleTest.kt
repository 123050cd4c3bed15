package com.bytedance.applog.priority.original

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A new config section replaces the kept one when its version is higher, or equal with other
 * config ids; an older section or a non-object value leaves the kept one.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigMergeRuleTest {
    private val rule = ConfigMergeRule(Engine())

    @Test
    fun mergesOnlyNewerOrChangedSections() {
        val kept = JSONObject("""{"net":{"version":3,"config_ids":[1]}}""")

        assertFalse(rule(JSONObject("""{"net":{"version":2,"config_ids":[9]}}"""), kept, "net"))
        assertFalse(rule(JSONObject("""{"net":{"version":3,"config_ids":[1]}}"""), kept, "net"))
        assertFalse(rule(JSONObject("""{"net":"off"}"""), kept, "net"))
        assertEquals(3, kept.getJSONObject("net").getInt("version"))

        assertTrue(rule(JSONObject("""{"net":{"version":3,"config_ids":[1,2]}}"""), kept, "net"))
        assertEquals("[1,2]", kept.getJSONObject("net").getJSONArray("config_ids").toString())

        assertTrue(rule(JSONObject("""{"log":{"version":1}}"""), kept, "log"))
        assertEquals(1, kept.getJSONObject("log").getInt("version"))
    }
}
