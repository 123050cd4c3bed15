/*
 * Turns event envelopes into one LogParams batch. Each event becomes a LogEntry whose data is a
 * JSON string from serializeEntry, which wraps the payload JSON as metadata inside the common
 * fields from getCommonEventData. The merged challenge and session headers and the current SDK
 * version go into the batch.
 */
package cyvidor

import java.util.Date
import org.json.JSONObject
import ttp.orbu.sdk.logging.LogEntry
import ttp.orbu.sdk.logging.LogParams

object LogParamsBuilder {
    fun buildLogParams(
        events: List<EventEnvelope<out Payload>>,
        type: String,
        challengeHeaders: Map<String, String> = emptyMap(),
        sessionIdHeaders: Map<String, String> = emptyMap(),
        logId: String = if (SdkLogger.isDebug) "testLogId1" else "logId1"
    ): LogParams {
        SdkLogger.logd("Transform to LogParams", LogParamsBuilder::class.simpleName)

        val checkHeaders: MutableMap<String, String> = challengeHeaders.toMutableMap()
        // Session headers are added last, so when a key appears in both maps the session value
        // replaces the challenge value.
        checkHeaders.putAll(sessionIdHeaders)
        val logs = events.map {
            LogEntry(
                id = it.id.toString(),
                data = it.serializeEntry(),
                time = it.createdAt
            )
        }

        val sdkVersion = currentSdkVersion()

        return LogParams(
            logEntries = logs,
            source = sdkVersion,
            kind = type,
            additionalHeaders = checkHeaders,
            logId = logId
        )
    }

    fun serializeEvent(
        metadata: JSONObject,
        id: String,
        kind: String,
        timestamp: Date,
        sent: Boolean = true,
    ): String {
        return getCommonEventData(id, kind, timestamp, sent)
            .put("metadata", metadata)
            .toString()
    }

    fun EventEnvelope<out Payload>.serializeEntry(): String {
        // CodeLogEvent and SampleEvent payloads convert themselves, but any other envelope's
        // category is parsed by JSONObject, which throws JSONException if the text is not valid
        // JSON.
        val json = when (this) {
            is CodeLogEvent -> payload.toJson()
            is SampleEvent -> payload.toJsonObject()
            else -> JSONObject(category)
        }

        return serializeEvent(
            metadata = json,
            id = id.toString(),
            kind = sessionId,
            timestamp = createdAt
        )
    }

    private fun getCommonEventData(
        id: String,
        kind: String,
        timestamp: Date,
        sent: Boolean = true,
    ): JSONObject = JSONObject().apply {
        put("operatingSystem", "android")
        put("id", id)
        put("kind", kind)
        put("timestamp", timestamp.formatIso())
        put("sent", sent)
    }
}
