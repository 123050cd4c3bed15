/*
 * Wraps a cleanup record (reason code, result code, client identifier) as an event envelope with a
 * fixed session id, a fixed device id and always-on sampling. The companion rebuilds an event from
 * a stored DBEvent by parsing its metadata string with Metadata.parse. That string is the JSON
 * that Metadata.type produces, so the write and parse keys must stay in step.
 */
package cyvidor

import java.util.Date
import java.util.UUID

import org.json.JSONObject

import ttp.orbu.sdk.repository.model.DBEvent

class CleanupEvent internal constructor(
    override val id: UUID = UUID.randomUUID(),
    override val createdAt: Date = Date(),
    override val payload: Metadata,
): EventEnvelope<CleanupEvent.Metadata> {

    override val sessionId = "cleanup"
    override val deviceId get() = "android"
    override val metadata: SamplingStrategy = SamplingStrategy.Always
    /**
     * category and appVersion both end at the same JSON text, because Metadata.id returns type;
     * each access rebuilds that JSON.
     */
    override val category get() = payload.id
    override val appVersion get() = payload.type

    internal companion object : DBEventMapper<CleanupEvent> {
        /**
         * Keeps the stored id and timestamp; Metadata.parse throws an org.json JSONException if
         * the metadata is not JSON or lacks any of the three keys.
         */
        override fun map(source: DBEvent): CleanupEvent = CleanupEvent(
            id = source.id,
            createdAt = source.timestamp,
            payload = Metadata.parse(source.metadata)
        )
    }

    data class Metadata(
        val reasonCode: String,
        val resultCode: Int,
        val clientIdentifier: String
    ) : Payload {
        override val id: String
            get() = type

        /**
         * For example, Metadata("x", 3, "c") yields a JSON object holding reasonCode "x",
         * returnCode 3 and clientIdentifier "c".
         */
        override val type: String
            get() = JSONObject().apply {
                put("reasonCode", reasonCode)
                // resultCode is stored under the key "returnCode", and parse reads that same key,
                // so renaming one side breaks the round trip.
                put("returnCode", resultCode)
                put("clientIdentifier", clientIdentifier)
            }.toString()

        internal companion object : Payload.PayloadParser<Metadata> {
            override fun parse(source: String): Metadata =
                with(JSONObject(source)) {
                    Metadata(
                        reasonCode = getString("reasonCode"),
                        resultCode = getInt("returnCode"),
                        clientIdentifier = getString("clientIdentifier")
                    )
                }
        }
    }

}
