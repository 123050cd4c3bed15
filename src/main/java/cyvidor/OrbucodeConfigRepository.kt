/*
 * Fetches the OrbuCode configuration for one app id through the request executor and turns a
 * successful response into a signed artefact. Every throwable from fetching, casting or converting
 * is logged and leaves fetch as an InvalidConfigFailure, which has an unknown error code unless
 * the throwable already was one.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.constants.TTPErrorCode
import ttp.orbu.sdk.network.model.ConfigurationResponse

class OrbucodeConfigRepository(
    private val api: ConfigService,
    private val appId: String,
    private val networkManager: RequestExecutor,
) : ConfigFetcher {

    override suspend fun fetch(): SignedArtefact {
        try {
            // An error result is thrown inside the try, so the catch below logs it and rethrows
            // that same instance with its original error code.
            return when (val configurationResponse = networkManager.executeRequest { api.getOrbuCodeConfiguration(appId) }) {
                is TTPResult.Success -> (configurationResponse.value as ConfigurationResponse).toSignedArtefact()
                is TTPResult.Error -> throw ConfigFetcher.ConfigFailure.InvalidConfigFailure(
                    ConfigType.OrbuCode,
                    configurationResponse.error.code,
                )
            }
        } catch (t: Throwable) {
            // Any failure other than an invalid config is reported as an unknown error
            val cause = t as? ConfigFetcher.ConfigFailure.InvalidConfigFailure
                ?: ConfigFetcher.ConfigFailure.InvalidConfigFailure(ConfigType.OrbuCode, TTPErrorCode.Unknown)
            val message = "Error while retrieving cloud configuration. ${cause.errorCode.name}. ${t.message}"
            SdkLogger.loge(appendable = LogTag.TAG, message = message, t = t)
            throw cause
        }
    }
}
