package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

/**
 * Built either for a new event, where id and timestamp default to fresh values, or from a stored
 * row through the companion map.
 */
class CodeLogEvent(
    override val id: UUID = UUID.randomUUID(),
    val timestamp: Date = Date(),
    val eventMetadata: Metadata
) : EventEnvelope<CodeLogEvent.Metadata> {

    /**
     * appVersion and category both return the metadata as a JSON string, rebuilt on each access.
     */
    override val appVersion: String
        get() = payload.type
    override val category: String
        get() = payload.id
    override val createdAt: Date
        get() = timestamp
    /**
     * Sampling is fixed: every code log event uses the Always strategy.
     */
    override val metadata: SamplingStrategy
        get() = type
    override val payload: Metadata
        get() = eventMetadata
    val metadata4: Metadata
        get() = eventMetadata
    /**
     * deviceId and sessionId are constants, so every instance reports the same two values.
     */
    override val deviceId: String
        get() = "android"
    val eventType: SamplingStrategy.Always
        get() = type
    override val sessionId: String
        get() = name

    companion object : DBEventMapper<CodeLogEvent> {
        /**
         * Column d must hold the JSON that Metadata.type produces. Parsing throws on malformed or
         * incomplete content.
         */
        override fun map(event: DBEvent): CodeLogEvent {
            return CodeLogEvent(
                id = event.id,
                timestamp = event.timestamp,
                eventMetadata = Metadata.parse(event.metadata)
            )
        }
    }

    val name: String = "orbuCodeLog"

    val type: SamplingStrategy.Always = SamplingStrategy.Always

    data class Metadata(
        val bucketId: String,
        val actualBucketId: String,
        val frequencyId: Int,
        val reasonCode: Int,
        val requestType: String,
        val genericPayloadItems: Map<String, String>,
        val specificPayloadItems: Map<String, String>
    ) : Payload {
        val bucketIdValue: String
            get() = bucketId
        val actualBucketIdValue: String
            get() = actualBucketId
        val frequencyIdValue: Int
            get() = frequencyId
        val reasonCodeValue: Int
            get() = reasonCode
        val requestTypeValue: String
            get() = requestType
        val genericPayloadMap: Map<String, String>
            get() = genericPayloadItems
        val specificPayloadMap: Map<String, String>
            get() = specificPayloadItems
        /**
         * These keys are the ones parse reads, so this string round-trips. Empty maps are left
         * out, and parse turns a missing object back into an empty map.
         */
        override val type: String
            get() {
                val json = JSONObject()
                json.put("bucketId", bucketId)
                json.put("actualBucketId", actualBucketId)
                json.put("reasonCode", reasonCode)
                json.put("frequencyId", frequencyId)
                json.put("requestType", requestType)

                if (genericPayloadItems.isNotEmpty()) {
                    val genericObject = JSONObject()
                    genericPayloadItems.forEach { (key, value) ->
                        genericObject.put(key, value)
                    }
                    json.put("genericPayloadItems", genericObject)
                }

                if (specificPayloadItems.isNotEmpty()) {
                    val specificObject = JSONObject()
                    specificPayloadItems.forEach { (key, value) ->
                        specificObject.put(key, value)
                    }
                    json.put("specificPayloadItems", specificObject)
                }

                return json.toString()
            }
        override val id: String
            get() = type

        /**
         * Compact form with short keys. It carries only bucketId, reasonCode and both maps, and
         * always writes o3 and o4, even when they are empty.
         */
        fun toJson(): JSONObject {
            return JSONObject().apply {
                put("o1", bucketId)
                put("o2", reasonCode)

                val genericItems = JSONObject()
                genericPayloadItems.forEach { (key, value) ->
                    genericItems.put(key, value)
                }
                put("o3", genericItems)

                val specificItems = JSONObject()
                specificPayloadItems.forEach { (key, value) ->
                    specificItems.put(key, value)
                }
                put("o4", specificItems)
            }
        }

        companion object : Payload.PayloadParser<Metadata> {
            override fun parse(content: String): Metadata {
                val json = JSONObject(content)

                // Only keys equal to a ReportField mask are kept. Any other key in the stored
                // object is dropped.
                val genericPayloadItems = json.getJSONObjectOrNull("genericPayloadItems")?.let { items ->
                    ReportField.values()
                        .mapNotNull { field -> items.getStringOrNull(field.mask.toString())?.let { field.mask.toString() to it } }
                        .toMap()
                } ?: emptyMap()

                // Same filter, using RequestParam masks.
                val specificPayloadItems = json.getJSONObjectOrNull("specificPayloadItems")?.let { items ->
                    RequestParam.values()
                        .mapNotNull { field -> items.getStringOrNull(field.mask.toString())?.let { field.mask.toString() to it } }
                        .toMap()
                } ?: emptyMap()

                // getString and getInt throw JSONException when a required field is absent.
                return Metadata(
                    bucketId = json.getString("bucketId"),
                    actualBucketId = json.getString("actualBucketId"),
                    frequencyId = json.getInt("frequencyId"),
                    reasonCode = json.getInt("reasonCode"),
                    requestType = json.getString("requestType"),
                    genericPayloadItems = genericPayloadItems,
                    specificPayloadItems = specificPayloadItems
                )
            }
        }
    }
}
