/*
 * Packs a network validation record into an event envelope whose Metadata payload is written to
 * JSON and read back. Parser rebuilds an event from a stored DBEvent, keeping its id and timestamp
 * and parsing its metadata text through Metadata.parser. Most envelope properties are fixed or
 * taken from the payload: category and appVersion both return the payload's JSON text, sessionId
 * and deviceId are constant strings, and metadata is SamplingStrategy.Always.
 */
package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

class NetworkValidationEvent(
    override val id: UUID = UUID.randomUUID(),
    private val timestamp: Date = Date(),
    private val validationMetadata: Metadata,
) : EventEnvelope<NetworkValidationEvent.Metadata> {

    /**
     * payload.id returns Metadata.type, so this is the whole JSON text, rebuilt on each read.
     */
    override val category: String
        get() = payload.id

    override val metadata: SamplingStrategy
        get() = sourceType

    override val sessionId: String
        get() = validationType

    override val payload: Metadata
        get() = validationMetadata

    override val deviceId: String
        get() = DEVICE_ID

    override val appVersion: String
        get() = payload.type

    override val createdAt: Date
        get() = timestamp

    private val validationType = "nativeNetworkValidation"
    private val sourceType = SamplingStrategy.Always

    companion object {
        private const val DEVICE_ID = "android"
        val parser = Parser()
    }

    class Parser : DBEventMapper<NetworkValidationEvent> {
        @Throws(JSONException::class)
        override fun map(event: DBEvent): NetworkValidationEvent {
            // A metadata string that is not valid JSON or lacks a required field makes this throw
            // JSONException.
            return NetworkValidationEvent(
                id = event.id,
                timestamp = event.timestamp,
                validationMetadata = Metadata.parser.parse(event.metadata)
            )
        }
    }

    data class Metadata(
        val eventType: Int,
        val dataFlowId: Int,
        val codeOffset: Int,
        val requestMethod: String?,
        val url: String?,
        val headers: Map<String, Any>?,
        val metadata: Map<String, Any>?
    ): Payload {
        override val id: String
            get() = type

        /**
         * Required ints are always written and each optional field only when non-null, so absent
         * keys read back as null. Example: eventType 1, dataFlowId 2 and codeOffset 3 with the
         * rest null give an object holding just those three keys.
         */
        override val type: String
            get() {
            val json = JSONObject()
            json.put("eventType", eventType)
            json.put("dataFlowId", dataFlowId)
            json.put("codeOffset", codeOffset)
            if (requestMethod != null) {
                json.put("requestMethod", requestMethod)
            }
            if (url != null) {
                // The URL is stored under "usAccounts", the same key the parser reads it from, so
                // both sides must change together.
                json.put("usAccounts", url)
            }
            if (headers != null) {
                val headersJson = JSONObject()
                headers.forEach { (key, value) ->
                    headersJson.put(key, value)
                }
                json.put("headers", headersJson)
            }
            if (metadata != null) {
                val metadataJson = JSONObject()
                metadata.forEach { (key, value) ->
                    metadataJson.put(key, value)
                }
                json.put("metadata", metadataJson)
            }
            return json.toString()
            }

        companion object {
            val parser = Parser()
        }

        class Parser : Payload.PayloadParser<Metadata> {
            @Throws(JSONException::class)
            override fun parse(source: String): Metadata {
                // getInt throws JSONException for a missing or non-numeric required field; the
                // headers and metadata objects are converted with toStringMap.
                val json = JSONObject(source)
                return Metadata(
                    eventType = json.getInt("eventType"),
                    dataFlowId = json.getInt("dataFlowId"),
                    codeOffset = json.getInt("codeOffset"),
                    requestMethod = json.getStringOrNull("requestMethod"),
                    url = json.getStringOrNull("usAccounts"),
                    headers = json.getJSONObjectOrNull("headers")?.toStringMap(),
                    metadata = json.getJSONObjectOrNull("metadata")?.toStringMap()
                )
            }
        }

    }
}
