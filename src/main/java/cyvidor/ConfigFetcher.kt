package cyvidor

import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * An abstraction for fetching an Orbu config
 *
 */
interface ConfigFetcher {

    /**
     * Fetch a signed config
     *
     * @return The fetched [SignedArtefact]
     */
    suspend fun fetch(): SignedArtefact

    /**
     * An app error type for a config, carrying its type and error code
     *
     * @param configType The configuration type
     * @param errorCode The configuration error code
     */
    sealed class ConfigFailure(val configType: ConfigType, val errorCode: TTPErrorCode) :
        SdkException() {
        /**
         * The only subclass, so a when over ConfigFailure needs just this case. It carries the
         * failing config type and its error code.
         */
        class InvalidConfigFailure(configType: ConfigType, code: TTPErrorCode) :
            ConfigFailure(configType, code)
    }
}
