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

internal object ConfigProvider3 : ConfigProvider2 {

    /**
     * Handed unchanged to deviceTerritories below. Entries are two-letter uppercase codes.
     */
    private val territoryCodes = listOf("US", "PR", "GU", "MP", "VI", "AS")

    /**
     * Each key repeats its FeatureSetting name, so a lookup by name finds the matching setting.
     * Keep both strings equal when renaming.
     */
    val featureSettings: Map<String, FeatureSetting> = mapOf(
        "pki" to FeatureSetting("pki", isEnabled = false),
        "adaptiveConfigDelay" to FeatureSetting("adaptiveConfigDelay", isEnabled = true),
        "network" to FeatureSetting("network", isEnabled = true),
        "web" to FeatureSetting("web", isEnabled = true),
        "webrouter" to FeatureSetting("webrouter", isEnabled = true),
        "apptoapp" to FeatureSetting("apptoapp", isEnabled = true),
        "settings" to FeatureSetting("settings", isEnabled = true),
        "sdk" to FeatureSetting("sdk", isEnabled = true),
        "systemAPI" to FeatureSetting("systemAPI", isEnabled = true),
        "liveSei" to FeatureSetting("liveSei", isEnabled = true),
        "liveVideo" to FeatureSetting("liveVideo", isEnabled = true),
        "liveAudio" to FeatureSetting("liveAudio", isEnabled = true),
        "gecko" to FeatureSetting("gecko", isEnabled = true),
        "crashLogs" to FeatureSetting("crashLogs", isEnabled = false),
    )

    /**
     * Built from featureSettings.values, which follows mapOf insertion order, so the list keeps
     * the order written above.
     */
    private val generalConfig = GeneralConfig(
        version = -1,
        cacheDuration = 10_000,
        featureSettings = featureSettings.values.toList(),
        eventSettings = listOf(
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
        deviceTerritories = territoryCodes,
        servers = listOf(
            ServerConfig(
                apiType = ServerAPIType.LOGGING,
                baseUrl = ServerAPIType.LOGGING.baseUrl,
                timeoutMs = 30_000,
                maxPayloadSizeBytes = 32_768,
                apiVersion = "v1",
            ),
            ServerConfig(
                apiType = ServerAPIType.SAMPLING,
                baseUrl = ServerAPIType.SAMPLING.baseUrl,
                timeoutMs = 30_000,
                maxPayloadSizeBytes = 10_485_760,
                apiVersion = "v1",
            ),
            ServerConfig(
                apiType = ServerAPIType.PKI,
                baseUrl = ServerAPIType.PKI.baseUrl,
                timeoutMs = 30_000,
                maxPayloadSizeBytes = 0,
            ),
            ServerConfig(
                apiType = ServerAPIType.CONFIGURATION,
                baseUrl = ServerAPIType.CONFIGURATION.baseUrl,
                timeoutMs = 30_000,
                maxPayloadSizeBytes = 0,
            ),
        ),
        sessionMaxDuration = 28_800_000L,
        isPowEnabled = false,
        geckoValidation = GeckoValidation.NONE,
        featureFlags = 1016,
        requestValidation = RequestValidation(ProofOfWorkType.None, 120_000L),
        loggingOnAppsList = "logId1",
    )

    /**
     * Like the general config, this one carries version -1. The bundle and hash strings are held
     * verbatim.
     */
    private val orbuCodeConfig = OrbuCodeConfig(
        version = -1,
        expectedBundle = "T3JidUNvZGUDAAAAgAAAABgAAACYAAAAeAMAABAEAADpAQAA//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////8AAAAgwAAAAAEAACAwAAAAAQIAINACAAABAAEAAAAAAAAAAAACAAAAAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAABAAEAAAAAAAAAAAAGAAAAAAAAAAAAAAACABAAAoMD/wAAAAAdAIAAAAAAAAAAAAACABEAAgMB/wAAAAAlAEABAAAAAAAAAAACACAAAgMB/wAAAAAqAMAAAAAAAAAAAAACABkAAoMD/wAAAABQAIAAAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAABAAEAAAAAAAAAAAAWAAAAAAAAAAAAAAARABAAAgMF/wAAAABYAAADAAAAAAAAAAARABAAAgMF/wAAAABkAMACAAAAAAAAAAARABAAAgMF/wAAAABvAIADAAAAAAAAAAARABAAAgMF/wAAAAB9AEAEAAAAAAAAAAARABAAAgMF/wAAAACOAAAEAAAAAAAAAAARABAAAgMF/wAAAACeAEADAAAAAAAAAAARABAAAgMF/wAAAACrAAADAAAAAAAAAAARABAAAgMF/wAAAAC3AMACAAAAAAAAAAARABAAAgMF/wAAAADCAEADAAAAAAAAAAARABAAAgMF/wAAAADPAIADAAAAAAAAAAARABAAAgMF/wAAAADdAIADAAAAAAAAAAARABAAAgMF/wAAAADrAEADAAAAAAAAAAARABAAAgMF/wAAAAD4AIADAAAAAAAAAAARABAAAgMF/wAAAAAGAQAEAAAAAAAAAAARABAAAgMF/wAAAAAWAUADAAAAAAAAAAARABAAAgMF/wAAAAAjAQAFAAAAAAAAAAARABAAAgMF/wAAAAA3AcAEAAAAAAAAAAARABAAAgMF/wAAAABKAcACAAAAAAAAAAARABAAAgMF/wAAAABVAYAFAAAAAAAAAAARABAAAgMF/wAAAABrAcACAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAABAAEAAAAAAAAAAAAHAAAAAAAAAAAAAAACABAAAoMD/wAAAADGAUABAAAAAAAAAAACABEAAgMB/wAAAAAlAEABAAAAAAAAAAACACAAAgMB/wAAAAAqAMAAAAAAAAAAAAACABkAAgME/wAAAADaAcABAAAAAAAAAAACABkAAgMF/wAAAADhAQACAAAAAAAAAADwAAIAAAAAAAAAAAAAAAAAAAAAAAAAAAB2aWV3LmFkanVzdC5jb21hcHAuYWRqdXN0LmNvbQAAwAMPAIADaHR0cHNHRVQvaW1wcmVzc2lvbi91a3JkNjFtL2E5bTR2d25fdHhvMGd6aC0AwARAAAAELnRpa3Rva3YuY29tLnRpa3Rvay5jb20udGlrdG9rY2RuLmNvbS50aWt0b2tjZG4tdXMuY29tLmJ5dGVvdmVyc2VhLmNvbS5zZ3Nuc3Nkay5jb20uaXNuc3Nkay5jb20uc25zc2RrLmNvbS5pYnl0ZWltZy5jb20uaWJ5dGVkdG9zLmNvbS54emNzM3pscGguY29tLmhlbG8tYXBpLmNvbS5ieXRlZGFuY2UubmV0LmJ5dGVvdmVyc2VhLm5ldC5ieXRlaW50bC5uZXQucGl0YXlhLWNsaWVudGFpLmNvbS5ieXRlZ2Vja28taTE4bi5jb20udHRhcGlzLmNvbS5kZWZhdWx0LmFrYW1haXplZC5uZXQubXVzY2RuLmNvbW1lZGlhMC5naXBoeS5jb21tZWRpYTEuZ2lwaHkuY29tbWVkaWEyLmdpcGh5LmNvbW1lZGlhMy5naXBoeS5jb21tZWRpYTQuZ2lwaHkuY29tdgEABIYBAASWAQAEpgEABLYBAAQvbWVkaWEvLzIwMC5naWY=",
        expectedHash = "eb318689a5a3a548ba4a22c04590baa197c9d8bb89d81efbdb7463f29e83c08b",
        unhandledReturnStrategy = UnhandledReturnStrategy(OrbuResult.ApproveResult.APPROVE, false),
        platformMaturity = 20,
    )

    /**
     * The when is exhaustive over ConfigType, so a new type must get a branch here. Both branches
     * return the same prebuilt instances on every call.
     */
    override fun getConfig(configType: ConfigType): Config = when (configType) {
        ConfigType.General -> generalConfig
        ConfigType.OrbuCode -> orbuCodeConfig
    }
}
