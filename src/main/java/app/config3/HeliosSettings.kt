package app.config3

/**
 * The privacy monitor's settings as one object (NetworkSettingsConfig converts to it): its
 * version, the master switch, the network section and the sample rates. Every field has a
 * default, so monitoring stays off where a value is absent.
 */
data class HeliosSettings(
    val version: String = "default",
    val enabled: Boolean = false,
    val netConfig: NetworkConfig = NetworkConfig(),
    val sampleRateConfig: SampleRateSettings = SampleRateSettings(null)
)
