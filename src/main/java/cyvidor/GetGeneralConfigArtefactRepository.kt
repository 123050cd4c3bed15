/*
 * Fetches the general configuration for one app id through the request executor and turns a
 * successful result into a SignedArtefact. Every failure is logged with its error code and the
 * original message. It then leaves as an InvalidConfigFailure tagged General.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.constants.TTPErrorCode

class GetGeneralConfigArtefactRepository(
    private val api: ConfigService,
    private val appId: String,
    private val networkManager: RequestExecutor
) : ConfigFetcher {
    /**
     * The tag is the simple name of the ConfigFetcher interface, not of this class.
     */
    private val tag = ConfigFetcher::class.simpleName

    override suspend fun fetch(): SignedArtefact {
        return try {
            when (
                val result = networkManager.executeRequest { api.getGeneralConfiguration(appId) }
            ) {
                is TTPResult.Success -> {
                    result.value.toSignedArtefact()
                }

                is TTPResult.Error -> {
                    throw ConfigFetcher.ConfigFailure
                        .InvalidConfigFailure(
                            configType = ConfigType.General,
                            code = result.error.code
                        )
                }
            }
        } catch (t: Throwable) {
            // The Error branch's own InvalidConfigFailure lands here too and is rethrown
            // unchanged, keeping the server's code. Any other Throwable, including one from
            // toSignedArtefact, is replaced by a failure with code Unknown.
            val failure = t as? ConfigFetcher.ConfigFailure.InvalidConfigFailure
                ?: ConfigFetcher.ConfigFailure
                    .InvalidConfigFailure(
                        configType = ConfigType.General,
                        code = TTPErrorCode.Unknown
                    )
            val message = "Error while retrieving cloud configuration. ${failure.errorCode.name}. ${t.message}"
            SdkLogger.loge(message, tag, t)
            throw failure
        }
    }
}
