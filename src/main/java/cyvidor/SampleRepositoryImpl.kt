/*
 * Sends a sample to the server as a multipart text upload and turns any failure into an
 * ErrorCodeException. submit looks up the SAMPLING server config and builds a size-limited text
 * body. It wraps the body in a form part named after the sample id, then runs sampleApi.send
 * through networkManager.executeRequest. When there is no SAMPLING config, the API version and the
 * payload limit fall back to defaults. Cancellation passes through untouched.
 */
package cyvidor

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.constants.TTPErrorCode
import kotlin.coroutines.cancellation.CancellationException

class SampleRepositoryImpl(
    private val networkManager: RequestExecutor,
    private val sampleApi: SampleApi,
    private val context: Context,
    private val configurationHandler: ConfigManager,
) : SampleSubmitter {

    private val tag = SampleRepositoryImpl::class.simpleName

    /**
     * Creates a text/plain body capped at the config's payload size; if truncateBody returns null,
     * the full body is sent instead.
     */
    private fun buildRequestBody(
        config: ServerConfig?,
        content: String
    ): RequestBody {
        val rawBody = content.toRequestBody("text/plain".toMediaType())

        // Truncate payload to fit maxPayloadSizeInBytes
        val truncatedBody = truncateBody(rawBody, getMaxPayloadSize(config))

        // Worst case scenario, return rawBody
        return truncatedBody ?: rawBody
    }

    override suspend fun submit(
        sample: SampleData,
    ) {
        try {

            val config = findSamplingConfig()

            val requestBody = buildRequestBody(
                config,
                sample.data.appVersion,
            )

            // The sample id serves as the form field name, and the part has no filename.
            val filePart = MultipartBody.Part.createFormData(sample.id, null, requestBody)

            val result = networkManager.executeRequest {
                sampleApi.send(
                    apiVersionPathParameter = getApiVersion(config),
                    appId = context.getAppPackageName(),
                    binaryFile = filePart,
                    clientGeneratedId = sample.id,
                    challengeHeaders = sample.headers,
                    masBucketId = sample.data.payload.bucketId,
                )
            }

            // Propagate error code
            if (result is TTPResult.Error) {
                // This is thrown inside the try, so the catch below logs it and rethrows it with
                // its code unchanged.
                throw SampleSubmitter.SubmitException.ErrorCodeException(result.error.code)
            }
        } catch (e: CancellationException) {
            // Rethrown before the Throwable branch so that cancelled coroutines are neither logged
            // nor wrapped as Unknown errors.
            throw e
        } catch (e: Throwable) {
            // Propagate the errorCode
            val ex = if (e is SampleSubmitter.SubmitException.ErrorCodeException) {
                e
            } else {
                SampleSubmitter.SubmitException.ErrorCodeException(TTPErrorCode.Unknown)
            }
            val msg = "Error while sending sample to server. ${ex.errorCode.name}. ${e.message}"
            SdkLogger.loge(msg, tag, e)

            throw ex
        }
    }

    private fun getApiVersion(config: ServerConfig?) =
        config?.apiVersionPathParameter ?: "v1"

    /**
     * A result from configurationHandler.get() that is not a GeneralConfig throws
     * ClassCastException, which submit reports as Unknown. The lookup returns null when there is
     * no SAMPLING entry.
     */
    private fun findSamplingConfig() =
        (configurationHandler.get() as GeneralConfig).serverConfigs.find { it.name == ServerAPIType.SAMPLING }

    /**
     * With no config, the limit is 64 * 1024 = 65536 bytes.
     */
    private fun getMaxPayloadSize(config: ServerConfig?): Int =
        config?.maxPayloadSizeInBytes ?: (64 * 1024)


}
