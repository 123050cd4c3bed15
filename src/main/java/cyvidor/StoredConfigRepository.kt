/*
 * Contract for storing, reading, versioning and resetting a Config. Failures are reported as
 * ConfigError subclasses, each tagged with the ConfigType it concerns.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.ConfigType

interface StoredConfigRepository {
    @Throws(ConfigError.SaveError::class)
    fun save(config: Config)
    fun get(): Config
    @Throws(ConfigError.VersionError::class)
    fun getVersion(): String
    @Throws(ConfigError.ResetError::class)
    fun reset()

    /**
     * The base class passes only throwable.message to SdkException; each subclass adds the
     * ConfigType involved.
     */
    sealed class ConfigError(throwable: Throwable) : SdkException(throwable.message) {
        class LoadError(throwable: Throwable, val type: ConfigType) : ConfigError(throwable)
        class VersionError(throwable: Throwable, val type: ConfigType) : ConfigError(throwable)
        class SaveError(throwable: Throwable, val type: ConfigType) : ConfigError(throwable)
        class ResetError(throwable: Throwable, val type: ConfigType) : ConfigError(throwable)
    }
}
