/*
 * Sends crash log data to the sampling server as one multipart upload. dispatch looks up the
 * sampling server config, builds an event from the request's data list and the first stored user
 * id, wraps the event text as a size-capped plain text part, and sends it through the request
 * executor with the request's challenge headers. Every failure path ends in a logged
 * FileStatusFailure carrying the request's data list and an error code, so callers see one
 * exception type.
 */
package cyvidor

import android.content.Context
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.constants.TTPErrorCode

class CrashLogRepository constructor(
    private val networkManager: RequestExecutor,
    private val sampleApi: SampleApi,
    private val context: Context,
    private val userDao: UsersDao,
    private val configurationHandler: ConfigManager,
) : FileStatusHandler {
    private val tag = CrashLogRepository::class.simpleName

    override suspend fun dispatch(request: CrashlogData) {
        try {
            val samplingServerConfig = findSamplingServerConfig()
            // With no stored user, an empty user id is sent rather than failing.
            val userId = userDao.findFirst()?.userId ?: ""
            val event = CrashlogEvent(crashMetadata = CrashlogEvent.Metadata(request.getDataList(), userId))
            // The event's appVersion string is used both as the form part name and as the text
            // body content.
            val serializedEvent = event.appVersion
            val multipartBody = MultipartBody.Part.createFormData(
                serializedEvent,
                null,
                serializedEvent.buildRequestBody(samplingServerConfig),
            )
            val service = networkManager.executeRequest {
                // The appId is the app package name prefixed with crash., and the event id doubles
                // as the client generated id.
                sampleApi.send(
                    apiVersionPathParameter = getApiVersionPath(samplingServerConfig),
                    appId = "crash." + context.getAppPackageName(),
                    binaryFile = multipartBody,
                    clientGeneratedId = event.id.toString(),
                    challengeHeaders = request.getHeaderMap(),
                )
            }
            // An error result becomes FileStatusFailure with the server's error code, which the
            // catch block below rethrows unchanged.
            if (service is TTPResult.Error) {
                throw FileStatusHandler.FileStatusResult.FileStatusFailure(request.getDataList(), service.error.code)
            }
        } catch (e: Throwable) {
            // Any other throwable, such as a ClassCastException from findSamplingServerConfig,
            // becomes FileStatusFailure with TTPErrorCode.Unknown; the original exception is only
            // logged.
            val trackedException = e as? FileStatusHandler.FileStatusResult.FileStatusFailure
                ?: FileStatusHandler.FileStatusResult.FileStatusFailure(request.getDataList(), TTPErrorCode.Unknown)
            SdkLogger.loge(
                "Error while sending sample to server. ${trackedException.errorCode.name}. ${e.message}",
                tag,
                e,
            )
            throw trackedException
        }
    }

    // Falls back to the untruncated body when truncation yields nothing.
    private fun String.buildRequestBody(serverConfig: ServerConfig?): RequestBody {
        // The body is typed text/plain and capped at the size from getMaxPayloadSize.
        val original = RequestBody.create("text/plain".toMediaTypeOrNull(), this)
        return truncateBody(original, getMaxPayloadSize(serverConfig)) ?: original
    }

    /**
     * When no sampling config is found, the cap is 65536 bytes.
     */
    private fun getMaxPayloadSize(serverConfig: ServerConfig?): Int =
        serverConfig?.maxPayloadSizeInBytes ?: 65536

    /**
     * Casts the current config to GeneralConfig; any other config type throws, and dispatch
     * reports that as an Unknown failure.
     */
    private fun findSamplingServerConfig(): ServerConfig? =
        (configurationHandler.get() as GeneralConfig).serverConfigs.firstOrNull { it.name == ServerAPIType.SAMPLING }

    private fun getApiVersionPath(serverConfig: ServerConfig?) =
        serverConfig?.apiVersionPathParameter ?: "v1"
}
