/*
 * Top-level network monitor settings that convert into a HeliosSettings model, with the nested
 * NetworkSampleConfig converted through its own method.
 */
package com.bytedance.privacy.ixnevik.adapter.api.settings

import app.binding3.NameAlias
import app.config3.SampleRateSettings
import app.config3.HeliosSettings

/**
 * This enabled flag is separate from networkConfig.enabled, and both default to false.
 */
data class NetworkSettingsConfig constructor(
    @NameAlias("version")
    val version: String = "default",
    @NameAlias("enabled")
    val enabled: Boolean = false,
    @NameAlias("network_config")
    val networkConfig: NetworkSampleConfig = NetworkSampleConfig(),
    @NameAlias("sample_rate_config")
    val sampleRateConfig: SampleRateSettings = SampleRateSettings(null)
) {
    fun covert2SettingsModel(): HeliosSettings {
        // Each call builds a new HeliosSettings, but sampleRateConfig is passed as the same
        // object.
        val settings = HeliosSettings(
            version = version, enabled = enabled,
            netConfig = networkConfig.covert2NetworkConfig(),
            sampleRateConfig = sampleRateConfig
        )
        return settings
    }
}
