/*
 * Sends a batch of log entries to the logging server through the injected PutLogsApi and
 * RequestExecutor. log() finds the LOGGING server config in the general config, resolves the API
 * version, builds a one-batch body cut to the payload limit, and executes the put. An error result
 * or any exception ends as TtpErrorException, while cancellation passes through. Constructor
 * values for payload size and API version win over server config values, which win over fixed
 * defaults, and the injected Clock stamps the batch time.
 */
package cyvidor

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.RequestBody.Companion.toRequestBody
import ttp.orbu.sdk.app.domain.usecase.TTPError
import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig
import ttp.orbu.sdk.constants.TTPErrorCode
import ttp.orbu.sdk.logging.LogParams
import ttp.orbu.sdk.network.request.APILogEntry
import ttp.orbu.sdk.network.request.APILogEntryBatch
import ttp.orbu.sdk.network.request.APIPutLogsDetailsBody
import ttp.orbu.sdk.network.request.toJSONObject

class RetrofitLoggingRepository(
    private val appContext: Context,
    private val generalConfigHandler: ConfigManager,
    private val networkManager: RequestExecutor,
    private val loggingAPI: PutLogsApi,
    private val maxPayloadSize: Int? = null,
    private val apiVersion: String? = null,
    private val time: Clock = WallClock.INSTANCE
): LogSink {

    /**
     * Every failure but cancellation is logged and rethrown as TtpErrorException. A
     * TTPResult.Error is thrown inside the try, so it is logged too.
     */
    override suspend fun log(params: LogParams) {
        try {
            val pkgName = appContext.getAppPackageName()
            val loggingServerConfig = findLoggingServerConfig()
            val apiVersion = resolveApiVersion(loggingServerConfig)
            val body = buildLogDetailsBody(params, loggingServerConfig)
            val putLogsResponse = networkManager.executeRequest {
                // Null additionalHeaders are sent as an empty map.
                loggingAPI.putLogs(params.additionalHeaders.orEmpty(), apiVersion, pkgName, params.logId, body)
            }
            if (putLogsResponse is TTPResult.Error){
                throw LogSink.SdkError.TtpErrorException(
                    putLogsResponse.error,
                    Throwable("${putLogsResponse.error.code} Error while executing network request: ${putLogsResponse.error.message}")
                )
            }
        } catch (err: CancellationException) {
            // Rethrown untouched so coroutine cancellation keeps propagating instead of becoming
            // an SDK error.
            throw err
        } catch (err: Throwable) {
            SdkLogger.loge(err.message, tag, err)
            // Anything not yet wrapped gets the generic TTPErrorCode.Exception, with the original
            // as cause.
            throw if (err !is LogSink.SdkError.TtpErrorException) {
                LogSink.SdkError.TtpErrorException(TTPError(TTPErrorCode.Exception), err)
            } else {
                err
            }
        }
    }

    /**
     * Example: with no constructor value, a LOGGING config without apiVersionPathParameter
     * resolves to v1, and so does having no LOGGING config at all.
     */
    private fun resolveApiVersion(loggingServerConfig: ServerConfig?) =
        apiVersion ?: loggingServerConfig?.apiVersionPathParameter ?: "v1"

    private fun findLoggingServerConfig(): ServerConfig? {
        // A result that is not a GeneralConfig fails the cast, which log() reports as a wrapped
        // TtpErrorException.
        val generalConfig = generalConfigHandler.get() as GeneralConfig
        return generalConfig.serverConfigs.find {
            // The first config named LOGGING is used; if there is none, the result is null and the
            // defaults apply.
            it.name == ServerAPIType.LOGGING
        }
    }

    private fun buildLogDetailsBody(params: LogParams, loggingServerConfig: ServerConfig?): APIPutLogsDetailsBody {
        val logEntries = mutableListOf<APILogEntry>()
        val body = APIPutLogsDetailsBody(
            version = "1.0",
            logEntryBatches = listOf(APILogEntryBatch(
                time = formatMillis(time.currentTimeMillis()),
                entries = logEntries,
                source = params.source,
                subject = params.subject,
                kind = params.kind
            ))
        )
        // stop at the first entry that would exceed the payload limit
        for (i in params.logEntries.indices) {
            // Later entries are dropped after the first misfit, even ones small enough to fit on
            // their own.
            val entry = params.logEntries[i]
            val logEntry = APILogEntry(
                data = entry.data,
                entryId = entry.id,
                time = entry.time.formatIso()
            )
            if (fitsPayloadLimit(body, logEntry, loggingServerConfig)) {
                logEntries.add(logEntry)
            } else {
                break
            }
        }
        return body
    }

    private fun fitsPayloadLimit(
        body: APIPutLogsDetailsBody,
        logEntry: APILogEntry,
        loggingServerConfig: ServerConfig?
    ): Boolean {
        // find the first entry batch within the APIPutLogsDetailsBody body
        val entryBatch = body.logEntryBatches.getOrNull(0)
        // A copy of the entries is extended with the candidate, so the trial body is measured
        // without changing the real batch.
        val batchEntries = entryBatch?.entries?.toMutableList()
        // Because of this early return, the first entry is always taken, even if it alone exceeds
        // the limit.
        if (batchEntries.isNullOrEmpty()) {
            // an empty batch always accepts the next entry
            return true
        }
        batchEntries.add(logEntry)
        val testLogBody = body.copy(
            logEntryBatches = listOf(
                entryBatch.copy(entries = batchEntries)
            )
        )
        val testLogBodyJson = testLogBody.toJSONObject().toString()
        // toRequestBody encodes as UTF-8, so the length counts bytes; a two-byte character counts
        // twice.
        val requestBody = testLogBodyJson.toRequestBody(null)
        return requestBody.contentLength() <= resolveMaxPayloadSize(loggingServerConfig)
    }

    private fun resolveMaxPayloadSize(loggingServerConfig: ServerConfig?): Int {
        // Example: with no constructor value and no server value, the limit is 64 * 1024 = 65536
        // bytes.
        return maxPayloadSize ?: loggingServerConfig?.maxPayloadSizeInBytes ?: (64 * 1024)
    }

    private val tag = NetworkExecutor::class.simpleName
}
