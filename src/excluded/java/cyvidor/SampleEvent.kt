package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

class SampleEvent(
    override val id: UUID = UUID.randomUUID(),
    val timestamp: Date = Date(),
    metadata: Metadata
) : EventEnvelope<SampleEvent.Metadata> {

    override val sessionId: String
        get() = "sample"

    override val metadata: SamplingStrategy
        get() = SamplingStrategy.Always

    override val category: String
        get() = payload.id

    override val deviceId: String
        get() = "android"

    override val createdAt: Date
        get() = timestamp

    /**
     * Despite its name, this holds the whole event as a JSON string, always marked as unsent.
     */
    override val appVersion: String
        get() = JSONObject().apply {
            put("\$schema", "http://example.com/schemas/events/event.schema.json")
            put("operatingSystem", deviceId)
            put("id", id)
            put("kind", sessionId)
            put("timestamp", timestamp.formatIso())
            put("sent", false)
            put("metadata", payload.toJsonObject())
        }.toString()

    override val payload: Metadata = metadata

    data class Metadata(
        val bucketId: String,
        val actualBucketId: String,
        val frequencyId: Int,
        val startTime: Long,
        val requestType: String,
        val requestMetadata: Map<String, String>,
        var data: String,
        val clientIdentifier: String,
        val genericPayloadItems: Map<String, String>
    ) : Payload {

        /**
         * Returns the serialized JSON from type, so category is the full metadata string.
         */
        override val id: String
            get() = type

        /**
         * This is the stored form that MetadataParser reads back: startTime stays a raw Long for
         * getLong, and o3 is written only when non-empty.
         */
        override val type: String
            get() = JSONObject().apply {
                put("bucketId", bucketId)
                put("actualBucketId", actualBucketId)
                put("frequencyId", frequencyId)
                put("startTime", startTime)
                put("requestType", requestType)
                val requestMetadataObject = JSONObject()
                requestMetadata.forEach(requestMetadataObject::put)
                put("requestMetadata", requestMetadataObject)
                put("data", data)
                put("clientIdentifier", clientIdentifier)
                if (genericPayloadItems.isNotEmpty()) {
                    val genericPayloadObject = JSONObject()
                    genericPayloadItems.forEach(genericPayloadObject::put)
                    put("o3", genericPayloadObject)
                }
            }.toString()

        /**
         * This is the report form: unlike type, startTime goes through formatMillis and o3 is
         * always present, even when empty.
         */
        fun toJsonObject(): JSONObject {
            return JSONObject().apply {
                put("bucketId", bucketId)
                put("actualBucketId", actualBucketId)
                put("frequencyId", frequencyId)
                put("startTime", formatMillis(startTime))
                put("requestType", requestType)
                val requestMetadataObject = JSONObject()
                requestMetadata.forEach(requestMetadataObject::put)
                put("requestMetadata", requestMetadataObject)
                putOpt("data", data)
                put("clientIdentifier", clientIdentifier)
                val genericPayloadObject = JSONObject()
                genericPayloadItems.forEach(genericPayloadObject::put)
                put("o3", genericPayloadObject)
            }
        }

        companion object {
            val parser = MetadataParser()
        }

        class MetadataParser : Payload.PayloadParser<Metadata> {
            override fun parse(source: String): Metadata {
                val json = JSONObject(source)
                // Only o3 keys equal to a ReportField id survive; any other key is dropped.
                val genericPayloadItems = json.getJSONObjectOrNull("o3")?.let { objectJson ->
                    ReportField.values()
                        .mapNotNull { field ->
                            val value = objectJson.getStringOrNull(field.mask.toString())
                            if (value != null) field.mask.toString() to value else null
                        }
                        .toMap()
                } ?: emptyMap()
                // getString, getInt and getLong throw JSONException when a required key is
                // missing; data and clientIdentifier fall back to empty strings.
                return Metadata(
                    bucketId = json.getString("bucketId"),
                    actualBucketId = json.getString("actualBucketId"),
                    frequencyId = json.getInt("frequencyId"),
                    startTime = json.getLong("startTime"),
                    requestType = json.getString("requestType"),
                    requestMetadata = json.getJSONObjectOrNull("requestMetadata")
                        ?.toStringMap()
                        .orEmpty(),
                    data = json.getStringOrNull("data").orEmpty(),
                    clientIdentifier = json.getStringOrNull("clientIdentifier").orEmpty(),
                    genericPayloadItems = genericPayloadItems
                )
            }
        }
    }

    companion object {
        val Factory = SampleEventFactory()
    }

    class SampleEventFactory : DBEventMapper<SampleEvent> {
        override fun map(event: DBEvent): SampleEvent {
            // Keeps the stored id and timestamp; relying on the defaults would give a new random
            // UUID and the current time.
            return SampleEvent(
                id = event.id,
                timestamp = event.timestamp,
                metadata = Metadata.parser.parse(event.metadata)
            )
        }
    }
}
