/*
 * Declares a suspending Config lookup by URL that may return null, plus a failure type recording
 * which ConfigType failed.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.Config
import ttp.orbu.sdk.configuration.model.ConfigType

interface ConfigRepository {

    @Throws(ConfigFailureException.ConfigTypeException::class)
    suspend fun fetchConfig(url: String): Config?

    sealed class ConfigFailureException(val failure: ErrorTypeException) : SdkException(failure.message) {

        class ConfigTypeException(failure: ErrorTypeException, val type: ConfigType) : ConfigFailureException(failure)
    }
}
