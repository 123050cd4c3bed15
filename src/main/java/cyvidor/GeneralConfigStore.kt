package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig

/**
 * Wraps each ConfigManager call for the General config. Any failure is logged and rethrown as the
 * matching ConfigError subtype, tagged General.
 */
class GeneralConfigStore(private val configurationHandler: ConfigManager) :
  StoredConfigRepository {

  override fun save(config: Config) {
    runCatching {
      // A config that is not a GeneralConfig fails the cast inside runCatching, so it surfaces as
      // SaveError.
      configurationHandler.update(config as GeneralConfig)
    }.onFailure {
      SdkLogger.loge("Setting current General config error", t = it)
      throw StoredConfigRepository.ConfigError.SaveError(it, ConfigType.General)
    }
  }

  override fun reset() {
    runCatching {
      configurationHandler.refresh()
    }.onFailure {
      SdkLogger.loge("Updating general config public version", t = it)
      throw StoredConfigRepository.ConfigError.ResetError(it, ConfigType.General)
    }
  }

  override fun get(): GeneralConfig {
    return runCatching {
      // A stored config of another type throws a ClassCastException here, which is reported as
      // LoadError.
      configurationHandler.get() as GeneralConfig
    }.onFailure {
      SdkLogger.loge("Getting current General config error", t = it)
      // Because onFailure throws, getOrThrow is reached only on success.
      throw StoredConfigRepository.ConfigError.LoadError(it, ConfigType.General)
    }.getOrThrow()
  }

  override fun getVersion(): String {
    return runCatching {
      configurationHandler.getVersion()
    }.onFailure {
      SdkLogger.loge("Error in getting current General config public version", t = it)
      throw StoredConfigRepository.ConfigError.VersionError(it, ConfigType.General)
    }.getOrThrow()
  }
}
