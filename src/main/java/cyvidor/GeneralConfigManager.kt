/*
 * Keeps the general config and its version string in companion-object fields, so every instance
 * shares one state. update swaps the config but leaves the version stale until refresh copies it
 * across. clear restores the default config and its version together.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig

class GeneralConfigManager : ConfigManager {
    override fun refresh() {
        configVersion = generalConfig.version.toString()
    }

    override fun update(config: Config) {
        // Throws ClassCastException if given a Config that is not a GeneralConfig.
        generalConfig = config as GeneralConfig
    }

    override fun clear() {
        generalConfig = DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig
        configVersion = generalConfig.version.toString()
    }

    override fun get(): Config = generalConfig

    override fun getVersion(): String = configVersion

    fun getGeneralConfig(): GeneralConfig = generalConfig

    companion object {
        @Volatile
        private var generalConfig: GeneralConfig = DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig

        @Volatile
        private var configVersion: String = generalConfig.version.toString()
    }
}
