/*
 * Wraps a database integrity error as an event envelope that is always sampled, and converts it to
 * and from the stored DBEvent form. The companion mapper keeps the DBEvent's id and timestamp and
 * parses its metadata string. Metadata writes itself as a JSON string holding databaseEventType
 * and message, and its parser reads that same shape back.
 */
package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

class CompromisedDbEvent(
    override val id: UUID = UUID.randomUUID(),
    private val timestamp: Date = Date(),
    metadata: Metadata
) : EventEnvelope<CompromisedDbEvent.Metadata> {
    override val payload: Metadata = metadata
    override val metadata: SamplingStrategy = SamplingStrategy.Always
    override val sessionId: String = "compromisedDb"
    /**
     * category resolves to the metadata JSON string, so it changes whenever the error type or
     * message changes.
     */
    override val category: String
        get() = payload.id
    override val deviceId: String
        get() = "android"
    /**
     * appVersion returns the same JSON string as category, not a version number.
     */
    override val appVersion: String
        get() = payload.type
    override val createdAt: Date
        get() = timestamp

    companion object : DBEventMapper<CompromisedDbEvent> {
        override fun map(event: DBEvent): CompromisedDbEvent = CompromisedDbEvent(
            id = event.id,
            timestamp = event.timestamp,
            metadata = Metadata.parse(event.metadata)
        )
    }

    data class Metadata(
        val databaseEventType: DbIntegrityError,
        val message: String,
    ) : Payload {
        override val id: String
            get() = type
        /**
         * This is rebuilt on every access, for example {"databaseEventType":"<enum
         * name>","message":"m"}.
         */
        override val type: String
            get() = JSONObject().apply {
                this.put("databaseEventType", databaseEventType.name)
                this.put("message", message)
            }.toString()

        companion object : Payload.PayloadParser<Metadata> {
            override fun parse(source: String): Metadata {
                val json = JSONObject(source)
                // getString throws on a missing key and valueOf throws on an unknown name, so such
                // input makes parse fail. A missing message instead becomes an empty string
                // through optString.
                val databaseEventType = json.getString("databaseEventType")
                    .let { DbIntegrityError.valueOf(it) }
                val message = json.optString("message")

                return Metadata(databaseEventType = databaseEventType, message = message)
            }
        }
    }
}
