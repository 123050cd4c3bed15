package cyvidor

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.cancellation.CancellationException
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.app.framework.network.request.challenge.ChallengeResponse
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.constants.TTPErrorCode

/**
 * Fetches a challenge for a source and maps it to ChallengeData; every failure but cancellation
 * leaves this class as a ProcessorError.ProcessorErrorCode.
 */
public class GetExternalChallengeRepository(private val generalConfigHandler: ConfigManager, private val networkManager: RequestExecutor, private val challengeAPI: ChallengeService, private val appId: String, private val appVersion: String) : ChallengeRepository {

    public override suspend fun process(source: ChallengeSource): ChallengeData {
        try {
            val startTime = ProfilingPerfUtils.getInstance().startTimer()
            // The API version is resolved from the current config on each call, not cached.
            val result = this.networkManager.executeRequest({ challengeAPI.getChallenge(resolveApiVersion(), appId, source.path, appVersion = appVersion) })
            // Elapsed time is logged for every result that executeRequest returns, whether success
            // or error.
            ProfilingPerfUtils.getInstance().recordTiming("challengeAPI.networkRequest.target:" + source, startTime, true, challengeRepositoryTag)
            if (result is TTPResult.Success) {
                val data = toChallengeData(result.value)
                SdkLogger.logd("challengeAPI data from server: $data", challengeRepositoryTag)
                return data
            } else if (result is TTPResult.Error) {
                // The error code from the request result is passed on unchanged.
                throw ChallengeRepository.ProcessorError.ProcessorErrorCode(result.error.code)
            }
            // Reached only if the result is neither Success nor Error; the catch below turns it
            // into an Unknown failure.
            throw NoWhenBranchMatchedException()
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            // Every failure is reported as a ProcessorError; other throwables map to an unknown error code
            val exception: ChallengeRepository.ProcessorError = t as? ChallengeRepository.ProcessorError.ProcessorErrorCode
                ?: ChallengeRepository.ProcessorError.ProcessorErrorCode(TTPErrorCode.Unknown)
            SdkLogger.loge("Error while retrieving cloud configuration. ${exception.errorCode.name}. ${t.message}", challengeRepositoryTag, t)
            throw exception
        }
    }

    /**
     * Obtain the configuration from the [ConfigManager], then use [ServerConfigRepository] to find the API version for the
     * challenge API.
     * @return The API version to be used for the challenge request.
     */
    private fun resolveApiVersion(): String {
        val generalConfig: GeneralConfig =
        generalConfigHandler.get() as GeneralConfig
        val serverConfigRepo = ServerConfigRepository(generalConfig)
        val provider = serverConfigRepo.getServerConfig(ServerAPIType.CHALLENGE)
        // Falls back to "v1" when the challenge server config gives no version.
        return provider.apiVersionPathParameter ?: "v1"
    }

    private fun toChallengeData(response: ChallengeResponse): ChallengeData {
        // An unknown challengeId rejects the whole response with the Exception code.
        val challengeType = ProofOfWorkType.fromValue(response.challengeId)
            ?: throw ChallengeRepository.ProcessorError.ProcessorErrorCode(TTPErrorCode.Exception)
        // Metadata is optional; without it all four fields are null.
        val seedId = response.challengeMetadata?.seedId
        val token = response.challengeMetadata?.token
        val serverTimestamp = response.challengeMetadata?.serverTimestamp?.parseIsoDate()
        val requestedLeadingZeros = response.challengeMetadata?.requestedLeadingZeros
        return ChallengeData(challengeType, seedId, token, serverTimestamp, requestedLeadingZeros)
    }
}
