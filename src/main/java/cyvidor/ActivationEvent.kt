/*
 * Wraps activation metadata as an event envelope and converts it to and from JSON text. The
 * Metadata payload writes its non-null fields plus the activation type into a JSON object string.
 * That same string serves as the payload's id and type, and therefore as the envelope's category
 * and appVersion. The companion mapper rebuilds an event from a stored DBEvent, keeping its id and
 * timestamp and parsing its metadata through Metadata.parse.
 */
package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

class ActivationEvent(
    override val id: UUID = UUID.randomUUID(),
    override val createdAt: Date = Date(),
    override val payload: Metadata
) : EventEnvelope<ActivationEvent.Metadata> {

    override val sessionId: String = "activation"
    override val metadata: SamplingStrategy = SamplingStrategy.Sample(size = 100)
    override val category: String
        get() = payload.id
    override val deviceId: String
        get() = "android"
    override val appVersion: String
        get() = payload.type

    data class Metadata(
        val region: String?,
        val userId: String?,
        val deviceId: String?,
        val userAction: String?,
        val activationType: LogicError
    ) : Payload {
        override val id: String
            get() = type
        override val type: String
            get() = JSONObject().apply {
                region?.let { put("region", it) }
                userId?.let { put("userId", it) }
                deviceId?.let { put("deviceId", it) }
                userAction?.let { put("userAction", it) }
                put("activationType", activationType.name)
            }.toString()

        companion object : Payload.PayloadParser<Metadata> {
            @Throws(JSONException::class)
            override fun parse(source: String): Metadata {
                val jsonObj = JSONObject(source)
                val region = jsonObj.getStringOrNull("region")
                val userId = jsonObj.getStringOrNull("userId")
                val deviceId = jsonObj.getStringOrNull("deviceId")
                val userAction = jsonObj.getStringOrNull("userAction")
                // activationType is required: getString throws JSONException when it is absent,
                // and valueOf throws IllegalArgumentException for a name that matches no
                // LogicError constant.
                val activationType = LogicError.valueOf(jsonObj.getString("activationType"))

                return Metadata(
                    region,
                    userId,
                    deviceId,
                    userAction,
                    activationType
                )
            }
        }
    }

    companion object : DBEventMapper<ActivationEvent> {
        @Throws(JSONException::class)
        override fun map(event: DBEvent): ActivationEvent =
            ActivationEvent(
                id = event.id,
                createdAt = event.timestamp,
                payload = Metadata.parse(event.metadata)
            )
    }
}
