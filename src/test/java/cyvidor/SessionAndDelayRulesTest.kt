package cyvidor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency
import ttp.orbu.sdk.requestvalidator.Request

/**
 * Two rules the SDK's services rest on: which session id its events carry, and how long it waits
 * before asking for a new config.
 */
@RunWith(RobolectricTestRunner::class)
class SessionAndDelayRulesTest {
    @After
    fun tearDown() = GeneralConfigManager().clear()

    private fun sessionRequest(dataFlowId: Int = 671088640, cookie: String = "sessionid=0a1B2c") =
        Request.Http(dataFlowId, "https://login.test/session", "GET", null, mapOf("Cookie" to listOf(cookie)))

    @Test
    fun theSessionIdComesFromTheSessionDataflowAndGoesWithTheConfiguredEvents() {
        val manager = SessionIdManager().apply { setHeaderFrequency(SessionIdHeaderFrequency.HeartbeatOnly) }
        manager.extractSessionId(sessionRequest(dataFlowId = 12))
        assertNull(manager.getHeadersForEvent("heartbeat"))
        manager.extractSessionId(sessionRequest(cookie = "sessionid=not-hex"))
        assertNull(manager.getHeadersForEvent("heartbeat"))

        manager.extractSessionId(sessionRequest())
        assertEquals(mapOf("sessionid" to "0a1B2c"), manager.getHeadersForEvent("heartbeat"))
        assertNull(manager.getHeadersForEvent("activation"))
        // The first id is kept until it is cleared.
        manager.extractSessionId(sessionRequest(cookie = "sessionid=ffff"))
        assertEquals(mapOf("sessionid" to "0a1B2c"), manager.getHeadersForEvent("heartbeat"))
        manager.setHeaderFrequency(SessionIdHeaderFrequency.Always)
        assertEquals(mapOf("sessionid" to "0a1B2c"), manager.getHeadersForEvent("activation"))
        manager.clearSessionId()
        assertNull(manager.getHeadersForEvent("activation"))

        val never = SessionIdManager()
        never.extractSessionId(sessionRequest())
        never.setHeaderFrequency(SessionIdHeaderFrequency.Always)
        assertNull(never.getHeadersForEvent("heartbeat"))
    }

    @Test
    fun theConfigDelayShrinksAsInvalidRequestsPileUp() {
        val flags = FeatureFlagChecker(GeneralConfigManager())
        assertEquals(30_000L, getAdaptiveConfigDelay(5, 30, flags))
        assertEquals(140_000L, getAdaptiveConfigDelay(15, 30, flags))
        assertEquals(140_000L, getAdaptiveConfigDelay("12", 30, flags))
        assertEquals(60_000L, getAdaptiveConfigDelay(25, 30, flags))
        assertEquals(20_000L, getAdaptiveConfigDelay(35, 30, flags))
        assertEquals(0L, getAdaptiveConfigDelay(45, 30, flags))
        assertEquals(30_000L, getAdaptiveConfigDelay(null, 30, flags))
        assertEquals(DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS * 1000L, getAdaptiveConfigDelay(5, null, flags))

        // With the adaptive delay switched off by the config, the default delay always applies.
        val config = DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig
        GeneralConfigManager().update(config.copy(features = config.features.filter { it.name != "adaptiveConfigDelay" }))
        assertEquals(DEFAULT_SERVICE_DEFER_INTERVAL_IN_SECONDS * 1000L, getAdaptiveConfigDelay(45, 30, flags))
    }
}
