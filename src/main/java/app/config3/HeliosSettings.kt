package app.config3

import app.settings5.FrequencyConfig

/**
 * The privacy monitor's settings as one object (NetworkSettingsConfig converts to it): its
 * version, the master switch, the network section, the sample rates, the API statistics groups
 * and the global call frequency configs. Every field has a default, so monitoring stays off where
 * a value is absent.
 */
data class HeliosSettings(
    val version: String = "default",
    val enabled: Boolean = false,
    val netConfig: NetworkConfig = NetworkConfig(),
    val sampleRateConfig: SampleRateSettings = SampleRateSettings(null),
    val settingsList: List<SettingItem> = emptyList(),
) {
    internal val frequencyConfigs: List<FrequencyConfig> = emptyList()
}
