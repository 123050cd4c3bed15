/*
 * Sends a batch of log entries to the logging endpoint after trimming it to the server's payload
 * limit. buildRequestBody wraps the entries in a single batch and asks canAddEntry, which
 * re-serialises the body with each candidate, whether each entry fits. send then runs the upload
 * through the request executor and reads the API version from the logging server config.
 */
package cyvidor

import okhttp3.RequestBody.Companion.toRequestBody

import ttp.orbu.sdk.app.domain.usecase.TTPResult
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.logging.LogParams
import ttp.orbu.sdk.network.request.APILogEntry
import ttp.orbu.sdk.network.request.APILogEntryBatch
import ttp.orbu.sdk.network.request.APIPutLogsDetailsBody
import ttp.orbu.sdk.network.request.toJSONObject

open class RetrofitLogSender(
    private val networkManager: RequestExecutor,
    private val loggingAPI: LoggingApi,
    private val serverConfigManager: ServerConfigStore,
    private val appId: String,
) : LogSender {
    override suspend fun send(params: LogParams): TTPResult<Unit> {
        val body: APIPutLogsDetailsBody = buildRequestBody(params)
        return networkManager.executeRequest {
            // Read inside the executed block, so the version comes from the logging config at
            // execution time, falling back to v1 when none is set.
            val apiVersionPathParameter: String = serverConfigManager.getServerConfig(
                ServerAPIType.LOGGING
            ).apiVersionPathParameter ?: "v1"

            loggingAPI.pushLogs(
                appId = appId,
                apiVersionPathParameter = apiVersionPathParameter,
                body = body,
                logId = params.logId,
                additionalHeaders = params.additionalHeaders.orEmpty(),
                appVersion = AppGraph.instance.appContext.getAppVersion(),
            )
        }
    }

    open fun getMaxPayloadSizeInBytes(): Int? = serverConfigManager.getServerConfig(
        ttp.orbu.sdk.configuration.model.ServerAPIType.LOGGING
    ).maxPayloadSizeInBytes

    /**
     * An entry that would push the serialised body past the limit is skipped without ending the
     * loop, so a later, smaller entry can still be added. Accepted entries are appended to
     * entries, the list given to entryBatch.
     */
    fun buildRequestBody(logParams: LogParams): APIPutLogsDetailsBody {
        val entries = mutableListOf<APILogEntry>()
        var entryBatch = APILogEntryBatch(
            time = formatNow(),
            entries = entries,
            source = logParams.source,
            subject = logParams.subject,
            kind = logParams.kind,
        )

        // determine how many log entries can we put in one payload
        var requestBody = APIPutLogsDetailsBody(
            version = "1.0",
            logEntryBatches = listOf(entryBatch),
        )

        for (trackEntry in logParams.logEntries) {
            val newLogEntry = APILogEntry(
                data = trackEntry.data,
                entryId = trackEntry.id,
                time = trackEntry.time.formatIso(),
            )

            if (canAddEntry(requestBody, newLogEntry)) {
                entries.add(newLogEntry)
            }
        }

        return requestBody
    }

    fun canAddEntry(
        currentRequestBody: APIPutLogsDetailsBody,
        newLogEntry: APILogEntry,
    ): Boolean {
        val entryBatch = currentRequestBody.logEntryBatches.elementAtOrNull(0)
        val currentLogEntries = entryBatch?.entries
        // An empty batch always accepts, so the first entry goes in whatever its size.
        if (entryBatch == null || currentLogEntries.isNullOrEmpty()) {
            return true
        }

        val tmpEntries = currentLogEntries.toMutableList()
        tmpEntries.add(newLogEntry)
        val tmpEntryBatches = entryBatch.copy(entries = tmpEntries)
        val newData = currentRequestBody.copy(logEntryBatches = listOf(tmpEntryBatches))

        // Size is the byte count of the serialised JSON as reported by contentLength. With a
        // 1000-byte limit, a body that reaches 1020 bytes with the new entry returns false.
        val bodyContents = newData.toJSONObject().toString()
        val requestBody = bodyContents.toRequestBody(null)
        val maxPayloadSizeInBytes: Int? = getMaxPayloadSizeInBytes()

        return when {
            // With no configured limit, nothing is trimmed.
            maxPayloadSizeInBytes == null -> true
            requestBody.contentLength() > maxPayloadSizeInBytes -> false
            else -> true
        }
    }
}
