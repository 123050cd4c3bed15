/*
 * Uploads a sample as a Base64 text multipart part and keeps a private copy on disk until the
 * upload succeeds. putSample stores the bytes in the app's files directory, builds the body with
 * buildRequestBody, sends it through the request executor, and deletes the file only when the
 * result is not an Error.
 */
package cyvidor

import android.content.Context
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ttp.orbu.sdk.app.domain.usecase.TTPError
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.constants.TTPErrorCode
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Domain implementation of the interface [SampleWriter]
 * @property appId the app id
 */
class RetrofitSamplingRepository(
    private val networkManager: RequestExecutor,
    private val sampleApi: SampleApi,
    private val context: Context,
    private val serverConfigManager: ServerConfigStore,
    private val appId: String,
) : SampleWriter {
    fun buildRequestBody(data: ByteArray): RequestBody {
        val byteArrayRequestBody: RequestBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            data.encodeToBase64String(),
        )
        // truncateBody is given the sampling config's maximum payload size; when it returns null,
        // the full Base64 body is sent.
        return truncateBody(byteArrayRequestBody, serverConfigManager.getServerConfig(ServerAPIType.SAMPLING).maxPayloadSizeInBytes)
            ?: byteArrayRequestBody
    }

    override suspend fun putSample(
        fileName: String,
        bytes: ByteArray,
        payloadType: String,
        metadata: Map<String, String>,
    ): TTPResult<Unit> =
        try {
            // The sample stays on disk until it has been sent successfully
            val file = File(context.filesDir, fileName)
            // An existing file of this name is not overwritten; the request body still comes from
            // bytes, not from the file.
            if (!file.exists()) {
                context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                    it.write(bytes)
                }
            }
            val etsiFile = MultipartBody.Part.createFormData(fileName, null, buildRequestBody(bytes))

            networkManager.executeRequest {
                // The API version falls back to v1 when the sampling config gives none; the file
                // name doubles as the client-generated id.
                sampleApi.send(
                    apiVersionPathParameter = serverConfigManager.getServerConfig(ServerAPIType.SAMPLING).apiVersionPathParameter ?: "v1",
                    appId = appId,
                    binaryFile = etsiFile,
                    clientGeneratedId = fileName,
                    challengeHeaders = metadata,
                    masBucketId = payloadType,
                )
            }.also {
                if (it !is TTPResult.Error && file.exists()) {
                    file.delete()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation is not turned into an Error
            // result.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from writing the file, becomes an Unknown failure
            // carrying the stack trace.
            TTPResult.Error(
                TTPError(TTPErrorCode.Unknown, e.stackTraceToString()),
            )
        }
}
