/*
 * Supplies a fixed, built-in configuration for the SDK through the ConfigProvider interface, with
 * one prebuilt object for each config type. The general config gathers feature switches, event
 * sampling rules, server endpoints and refresh timing. The OrbuCode config carries an encoded
 * content blob with its hash and a strategy for unhandled results. Both objects are built once
 * when the singleton initialises and are then returned unchanged by getConfig.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.EventSetting
import ttp.orbu.sdk.configuration.model.FeatureSetting
import ttp.orbu.sdk.configuration.model.GeckoValidation
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency
import ttp.orbu.sdk.configuration.model.UnhandledReturnStrategy
import ttp.orbu.sdk.requestvalidator.OrbuResult

/**
 * Being an object, every caller shares the same config instances, so any mutable state inside them
 * would be shared too.
 */
object DefaultConfigProvider : ConfigProvider {

    /**
     * Handed to the general config as usRegions.
     */
    private val territoryCodes = listOf("US", "PR", "GU", "MP", "VI", "AS")

    /**
     * Public so other code can look up a feature by name; each key repeats the FeatureSetting
     * name. Because mapOf keeps insertion order, the features list built below follows this order.
     * Only pki and crashLogs start disabled.
     */
    val featureSettings: Map<String, FeatureSetting> = mapOf(
        "pki" to FeatureSetting("pki", enabled = false),
        "adaptiveConfigDelay" to FeatureSetting("adaptiveConfigDelay", enabled = true),
        "network" to FeatureSetting("network", enabled = true),
        "web" to FeatureSetting("web", enabled = true),
        "webrouter" to FeatureSetting("webrouter", enabled = true),
        "apptoapp" to FeatureSetting("apptoapp", enabled = true),
        "settings" to FeatureSetting("settings", enabled = true),
        "sdk" to FeatureSetting("sdk", enabled = true),
        "systemAPI" to FeatureSetting("systemAPI", enabled = true),
        "liveSei" to FeatureSetting("liveSei", enabled = true),
        "liveVideo" to FeatureSetting("liveVideo", enabled = true),
        "liveAudio" to FeatureSetting("liveAudio", enabled = true),
        "gecko" to FeatureSetting("gecko", enabled = true),
        "crashLogs" to FeatureSetting("crashLogs", enabled = false),
    )

    /**
     * The heartbeat interval is 1_000L * 60 * 60 * 24 * 7 = 604,800,000, which is seven days in
     * milliseconds; the L suffix makes the product Long from the first step. Every event passes 2
     * as its last argument except "sample", which passes 1. Each ServerConfig reads its baseUrl
     * from its own ServerAPIType entry. Logging caps payloads at 32_768 bytes (32 KiB) and
     * sampling at 10_485_760 bytes (10 MiB). PKI and CONFIGURATION set the cap to 0 and leave
     * apiVersionPathParameter at its default. The config refresh interval of 28_800_000 ms is
     * eight hours.
     */
    private val generalConfig = GeneralConfig(
        version = -1,
        sendInterval = 10_000,
        features = featureSettings.values.toList(),
        events = listOf(
            EventSetting("activation", SamplingStrategy.Once, 2),
            EventSetting("heartbeat", SamplingStrategy.Timed(1_000L * 60 * 60 * 24 * 7), 2),
            EventSetting("bundleValidation", SamplingStrategy.Always, 2),
            EventSetting("invalidSignature", SamplingStrategy.Always, 2),
            EventSetting("configuration", SamplingStrategy.Sample(1_000), 2),
            EventSetting("compromisedDb", SamplingStrategy.Always, 2),
            EventSetting("sample", SamplingStrategy.Always, 1),
            EventSetting("orbuCodeLog", SamplingStrategy.Always, 2),
            EventSetting("cleanup", SamplingStrategy.Always, 2),
        ),
        sessionIdHeaderFrequency = SessionIdHeaderFrequency.HeartbeatOnly,
        usRegions = territoryCodes,
        serverConfigs = listOf(
            ServerConfig(
                name = ServerAPIType.LOGGING,
                baseUrl = ServerAPIType.LOGGING.baseUrl,
                timeoutInMS = 30_000,
                maxPayloadSizeInBytes = 32_768,
                apiVersionPathParameter = "v1",
            ),
            ServerConfig(
                name = ServerAPIType.SAMPLING,
                baseUrl = ServerAPIType.SAMPLING.baseUrl,
                timeoutInMS = 30_000,
                maxPayloadSizeInBytes = 10_485_760,
                apiVersionPathParameter = "v1",
            ),
            ServerConfig(
                name = ServerAPIType.PKI,
                baseUrl = ServerAPIType.PKI.baseUrl,
                timeoutInMS = 30_000,
                maxPayloadSizeInBytes = 0,
            ),
            ServerConfig(
                name = ServerAPIType.CONFIGURATION,
                baseUrl = ServerAPIType.CONFIGURATION.baseUrl,
                timeoutInMS = 30_000,
                maxPayloadSizeInBytes = 0,
            ),
        ),
        configRefreshIntervalMillis = 28_800_000L,
        refreshConfigOnInactiveState = false,
        geckoValidation = GeckoValidation.NONE,
        heartbeatGenericData = 1016,
        requestValidation = RequestValidation(ProofOfWorkType.None, 120_000L),
        logIdOverride = "logId1",
    )

    /**
     * The content string and orbuHash are kept exactly as given. orbuHash has 64 hex characters,
     * which is 256 bits, so editing either value alone would leave the pair mismatched. The
     * strategy pairs OrbuResult.ApproveResult.APPROVE with false.
     */
    private val orbuCodeConfig = OrbuCodeConfig(
        version = -1,
        content = "T3JidUNvZGUDAAAAgAAAABgAAACYAAAAeAMAABAEAADpAQAA//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////8AAAAgwAAAAAEAACAwAAAAAQIAINACAAABAAEAAAAAAAAAAAACAAAAAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAABAAEAAAAAAAAAAAAGAAAAAAAAAAAAAAACABAAAoMD/wAAAAAdAIAAAAAAAAAAAAACABEAAgMB/wAAAAAlAEABAAAAAAAAAAACACAAAgMB/wAAAAAqAMAAAAAAAAAAAAACABkAAoMD/wAAAABQAIAAAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAABAAEAAAAAAAAAAAAWAAAAAAAAAAAAAAARABAAAgMF/wAAAABYAAADAAAAAAAAAAARABAAAgMF/wAAAABkAMACAAAAAAAAAAARABAAAgMF/wAAAABvAIADAAAAAAAAAAARABAAAgMF/wAAAAB9AEAEAAAAAAAAAAARABAAAgMF/wAAAACOAAAEAAAAAAAAAAARABAAAgMF/wAAAACeAEADAAAAAAAAAAARABAAAgMF/wAAAACrAAADAAAAAAAAAAARABAAAgMF/wAAAAC3AMACAAAAAAAAAAARABAAAgMF/wAAAADCAEADAAAAAAAAAAARABAAAgMF/wAAAADPAIADAAAAAAAAAAARABAAAgMF/wAAAADdAIADAAAAAAAAAAARABAAAgMF/wAAAADrAEADAAAAAAAAAAARABAAAgMF/wAAAAD4AIADAAAAAAAAAAARABAAAgMF/wAAAAAGAQAEAAAAAAAAAAARABAAAgMF/wAAAAAWAUADAAAAAAAAAAARABAAAgMF/wAAAAAjAQAFAAAAAAAAAAARABAAAgMF/wAAAAA3AcAEAAAAAAAAAAARABAAAgMF/wAAAABKAcACAAAAAAAAAAARABAAAgMF/wAAAABVAYAFAAAAAAAAAAARABAAAgMF/wAAAABrAcACAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAABAAEAAAAAAAAAAAAHAAAAAAAAAAAAAAACABAAAoMD/wAAAADGAUABAAAAAAAAAAACABEAAgMB/wAAAAAlAEABAAAAAAAAAAACACAAAgMB/wAAAAAqAMAAAAAAAAAAAAACABkAAgME/wAAAADaAcABAAAAAAAAAAACABkAAgMF/wAAAADhAQACAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAB2aWV3LmFkanVzdC5jb21hcHAuYWRqdXN0LmNvbQAAwAMPAIADaHR0cHNHRVQvaW1wcmVzc2lvbi91a3JkNjFtL2E5bTR2d25fdHhvMGd6aC0AwARAAAAELnRpa3Rva3YuY29tLnRpa3Rvay5jb20udGlrdG9rY2RuLmNvbS50aWt0b2tjZG4tdXMuY29tLmJ5dGVvdmVyc2VhLmNvbS5zZ3Nuc3Nkay5jb20uaXNuc3Nkay5jb20uc25zc2RrLmNvbS5pYnl0ZWltZy5jb20uaWJ5dGVkdG9zLmNvbS54emNzM3pscGguY29tLmhlbG8tYXBpLmNvbS5ieXRlZGFuY2UubmV0LmJ5dGVvdmVyc2VhLm5ldC5ieXRlaW50bC5uZXQucGl0YXlhLWNsaWVudGFpLmNvbS5ieXRlZ2Vja28taTE4bi5jb20udHRhcGlzLmNvbS5kZWZhdWx0LmFrYW1haXplZC5uZXQubXVzY2RuLmNvbW1lZGlhMC5naXBoeS5jb21tZWRpYTEuZ2lwaHkuY29tbWVkaWEyLmdpcGh5LmNvbW1lZGlhMy5naXBoeS5jb21tZWRpYTQuZ2lwaHkuY29tdgEABIYBAASWAQAEpgEABLYBAAQvbWVkaWEvLzIwMC5naWY=",
        orbuHash = "eb318689a5a3a548ba4a22c04590baa197c9d8bb89d81efbdb7463f29e83c08b",
        strategy = UnhandledReturnStrategy(OrbuResult.ApproveResult.APPROVE, false),
        samplingBufferSize = 20,
    )

    /**
     * This is an expression when with no else branch, so it must list every ConfigType. Adding a
     * ConfigType entry will not compile until a branch is added here.
     */
    override fun getConfig(configType: ConfigType): Config = when (configType) {
        ConfigType.General -> generalConfig
        ConfigType.OrbuCode -> orbuCodeConfig
    }
}
