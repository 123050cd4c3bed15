/*
 * Adapts a ConfigManager to StoredConfigRepository for the OrbuCode configuration type. Each
 * operation delegates to the manager inside runCatching and logs any failure. It then rethrows the
 * failure as a typed ConfigError that carries the cause and ConfigType.OrbuCode, so callers see
 * one error family per operation.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig

class OrbuCodeConfigRepository(
    private val configurationHandler: ConfigManager,
) : StoredConfigRepository {

    /**
     * Refreshes the manager's configuration; any failure becomes ResetError.
     */
    override fun reset() {
        runCatching {
            configurationHandler.refresh()
        }.onFailure { throwable ->
            SdkLogger.loge("Updating Orbucode config public version", appendable = configRepositoryTag, t = throwable)
            throw StoredConfigRepository.ConfigError.ResetError(throwable, ConfigType.OrbuCode)
        }
    }

    override fun save(config: Config) {
        runCatching {
            // Passing a Config of another type throws ClassCastException inside runCatching, so it
            // surfaces as SaveError rather than escaping raw.
            configurationHandler.update( config as OrbuCodeConfig )
        }.onFailure { throwable ->
            SdkLogger.loge("Setting current Orbucode config error", appendable = configRepositoryTag, t = throwable)
            throw StoredConfigRepository.ConfigError.SaveError(throwable, ConfigType.OrbuCode)
        }
    }

    override fun get(): OrbuCodeConfig {
        return runCatching {
            // A stored config that is not an OrbuCodeConfig fails the cast here and is reported as
            // LoadError.
            configurationHandler.get() as OrbuCodeConfig
        }.getOrElse { throwable ->
            SdkLogger.loge("Getting current Orbucode config error", appendable = configRepositoryTag, t = throwable)
            throw StoredConfigRepository.ConfigError.LoadError(throwable, ConfigType.OrbuCode)
        }
    }

    override fun getVersion(): String {
        return runCatching {
            // Any failure reading the version becomes VersionError.
            configurationHandler.version
        }.getOrElse { throwable ->
            SdkLogger.loge("Error in getting current Orbucode config public version", appendable = configRepositoryTag, t = throwable)
            throw StoredConfigRepository.ConfigError.VersionError(throwable, ConfigType.OrbuCode)
        }
    }
}
