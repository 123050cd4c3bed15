/*
 * Holds the settings of a General config, whose type defaults to ConfigType.General, and answers
 * whether a named feature is enabled.
 */
package ttp.orbu.sdk.configuration.model

import cyvidor.RequestValidation

/**
 * Feature lookup takes the first FeatureSetting whose name matches exactly, so later duplicates
 * are ignored; a name not in the list counts as disabled.
 */
data class GeneralConfig(
        override val version: Int,
        override val type: ConfigType = ConfigType.General,
        val sendInterval: Long,
        val features: List<FeatureSetting>,
        val events: List<EventSetting>,
        val sessionIdHeaderFrequency: SessionIdHeaderFrequency,
        val usRegions: List<String>,
        val serverConfigs: List<ServerConfig>,
        val configRefreshIntervalMillis: Long,
        val refreshConfigOnInactiveState: Boolean,
        val logIdOverride: String?,
        val geckoValidation: GeckoValidation,
        val heartbeatGenericData: Int,
        val requestValidation: RequestValidation
): Config {
    /**
     * Utility method to check whether the feature with the given [name] is enabled.
     */
    fun isFeatureEnabled(name: String): Boolean =
        features.firstOrNull { it.name == name }?.enabled ?: false
}
