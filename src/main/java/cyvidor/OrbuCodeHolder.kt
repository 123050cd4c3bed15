/*
 * Holds one OrbuCode config and its hash in volatile companion fields that every instance shares.
 * update swaps only the config, while refresh and clear copy its hash, so getVersion reports the
 * hash as of the last refresh or clear.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig

class OrbuCodeHolder : ConfigManager {

    companion object {
        @Volatile var config: OrbuCodeConfig =
            DefaultConfigProvider.getConfig(ttp.orbu.sdk.configuration.model.ConfigType.OrbuCode) as OrbuCodeConfig
        @Volatile private var orbuHash: String = config.orbuHash
    }

    override fun refresh() {
        orbuHash = config.orbuHash
    }

    override fun update(config: Config) {
        // The cast throws ClassCastException for any Config that is not an OrbuCodeConfig.
        OrbuCodeHolder.config = config as OrbuCodeConfig
    }

    /**
     * Reloads the config from DefaultConfigProvider and resets the hash to match it.
     */
    override fun clear() {
        config = DefaultConfigProvider.getConfig(ttp.orbu.sdk.configuration.model.ConfigType.OrbuCode) as OrbuCodeConfig
        orbuHash = config.orbuHash
    }

    fun getOrbuCodeConfig(): OrbuCodeConfig = config

    override fun get(): Config = config

    override fun getVersion(): String = orbuHash
}
