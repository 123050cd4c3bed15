package cyvidor

import ttp.orbu.sdk.configuration.model.ConfigType

/**
 * Where a signed config artefact of each [ConfigType] is kept (written from its implementations
 * [LocalConfigStore] and [ConfigDataSource] and the config use cases that call it).
 */
interface ConfigStore {
    suspend fun isEnabled(type: ConfigType): Boolean

    suspend fun saveConfig(artefact: SignedArtefact, type: ConfigType)

    suspend fun loadConfig(type: ConfigType): SignedArtefact

    suspend fun resetConfig(type: ConfigType)

    /**
     * Each failure keeps its cause and the config type it concerns.
     */
    sealed class ConfigStoreException(val throwable: Throwable, val type: ConfigType) :
        SdkException(throwable.message) {
        class ConfigCheckException(throwable: Throwable, type: ConfigType) : ConfigStoreException(throwable, type)
        class ConfigSaveException(throwable: Throwable, type: ConfigType) : ConfigStoreException(throwable, type)
        class ConfigLoadException(throwable: Throwable, type: ConfigType) : ConfigStoreException(throwable, type)
        class ConfigResetException(throwable: Throwable, type: ConfigType) : ConfigStoreException(throwable, type)
    }
}
