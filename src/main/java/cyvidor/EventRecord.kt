/*
 * Wraps one message as an event envelope and rebuilds it from a stored DBEvent. The message is
 * written as JSON text, which serves as the payload's type and id and so as the envelope's app
 * version and category. Session id, device id and sampling are fixed.
 */
package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

class EventRecord(
    override val id: UUID = UUID.randomUUID(),
    override val createdAt: Date = Date(),
    override val payload: Metadata,
) : EventEnvelope<EventRecord.Metadata> {
    override val sessionId: String = "pki"
    override val category: String
        get() = payload.id
    override val appVersion: String
        get() = payload.type
    override val deviceId: String
        get() = "android"
    override val metadata: SamplingStrategy = SamplingStrategy.Always

    data class Metadata(
        val message: String,
    ) : Payload {
        override val id: String
            get() = type

        override val type: String
            get() =
                JSONObject()
                    .put("message", message)
                    .toString()

        companion object : Payload.PayloadParser<Metadata> {
            override fun parse(source: String): Metadata =
                JSONObject(source).run {
                    // A missing message key gives an empty message instead of throwing.
                    Metadata(message = optString("message"))
                }
        }
    }

    companion object : DBEventMapper<EventRecord> {
        override fun map(event: DBEvent): EventRecord =
            EventRecord(
                id = event.id,
                createdAt = event.timestamp,
                payload = Metadata.Companion.parse(event.metadata),
            )
    }
}
