package cyvidor

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.EventSetting
import ttp.orbu.sdk.configuration.model.FeatureSetting
import ttp.orbu.sdk.configuration.model.GeckoValidation
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency
import ttp.orbu.sdk.requestvalidator.OrbuResult

/**
 * The general and orbu code configs the SDK downloads are parsed into their models; a bad field
 * fails the whole config with the field named.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigParserTest {
    private fun generalJson(reportingFrequency: String = "timed") = """
        {"version": 7, "type": "General", "sendInterval": 60000,
         "features": [{"name": "network", "enabled": true}, {"name": "pki", "enabled": false}],
         "events": [{"eventType": "heartbeat", "reportingFrequency": "$reportingFrequency", "duration": 3600000, "sendBatchMaxSize": 2}],
         "sessionIdHeaderFrequency": 2, "usRegions": ["US", "PR"],
         "serverConfigs": [{"name": "logging", "baseUrl": "https://logs.test/", "timeoutInMS": 5000, "maxPayloadSizeInBytes": 1024}],
         "refreshIntervalInSeconds": 600, "refreshDuringNonActiveState": false, "logIdOverride": "logId2",
         "geckoValidation": "structure", "heartbeatGenericData": 3,
         "requestValidation": {"challengeType": "hashcash", "expiryInSeconds": 120}}
    """.trimIndent()

    @Test
    fun aGeneralConfigIsParsedIntoItsSettings() = runBlocking {
        val config = RemoteConfigParser().fetchConfig(generalJson())
        assertEquals(7, config.version)
        assertEquals(ConfigType.General, config.type)
        assertEquals(listOf(FeatureSetting("network", true), FeatureSetting("pki", false)), config.features)
        assertEquals(true, config.isFeatureEnabled("network"))
        assertEquals(listOf(EventSetting("heartbeat", SamplingStrategy.Timed(3_600_000L), 2)), config.events)
        assertEquals(SessionIdHeaderFrequency.HeartbeatOnly, config.sessionIdHeaderFrequency)
        assertEquals(listOf("US", "PR"), config.usRegions)
        assertEquals(
            listOf(ServerConfig(ServerAPIType.LOGGING, "https://logs.test/", 5000, 1024, null)),
            config.serverConfigs,
        )
        assertEquals(600_000L, config.configRefreshIntervalMillis)
        assertEquals("logId2", config.logIdOverride)
        assertEquals(GeckoValidation.STRUCTURE, config.geckoValidation)
        assertEquals(RequestValidation(ProofOfWorkType.HashCash, 120_000L), config.requestValidation)
    }

    @Test
    fun aBadFieldFailsTheWholeGeneralConfig() {
        val unknown = assertThrows(ConfigRepository.ConfigFailureException.ConfigTypeException::class.java) {
            runBlocking { RemoteConfigParser().fetchConfig(generalJson(reportingFrequency = "hourly")) }
        }
        assertEquals(ConfigType.General, unknown.type)
        assertEquals("Encoding error. Invalid key \"reportingFrequency\" value \"hourly\"", unknown.message)

        val missing = assertThrows(ConfigRepository.ConfigFailureException.ConfigTypeException::class.java) {
            runBlocking { RemoteConfigParser().fetchConfig("""{"version": "7"}""") }
        }
        assertEquals("Parse error. An \"Int\" was expected but a \"String\" was received for key \"version\"", missing.message)
    }

    private fun orbuJson(result: String) =
        """{"version": 3, "type": "OrbuCode", "content": "T3JidUNvZGU=", "orbuHash": "abcd", "strategy": {"result": "$result", "report": true}, "samplingBufferSize": 5}"""

    @Test
    fun theOrbuCodeStrategyAllowsOrDeniesUnhandledRequests() = runBlocking {
        val allow = OrbuCodeConfigParser().fetchConfig(orbuJson("ALLOW"))
        assertEquals(OrbuResult.ApproveResult.APPROVE, allow.strategy.result)
        assertEquals("abcd", allow.orbuHash)
        assertEquals(5, allow.samplingBufferSize)
        assertEquals(OrbuResult.RejectResult.REJECT, OrbuCodeConfigParser().fetchConfig(orbuJson("deny")).strategy.result)

        val other = assertThrows(ConfigRepository.ConfigFailureException.ConfigTypeException::class.java) {
            runBlocking { OrbuCodeConfigParser().fetchConfig(orbuJson("maybe")) }
        }
        assertEquals(ConfigType.OrbuCode, other.type)
    }
}
