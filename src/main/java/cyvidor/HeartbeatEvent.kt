/*
 * Models a heartbeat event whose payload is a Metadata record of ids, region, account lists and a
 * generic string map, kept as JSON. The companion mapper rebuilds an event from a DBEvent by
 * parsing its metadata string with Metadata.parse, and toJsonString writes the same keys back, so
 * both must agree on key names. Envelope fields are derived rather than stored: category and
 * appVersion are Metadata JSON strings, and metadata is a fixed timed sampling strategy.
 */
package cyvidor

import java.util.Date
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import ttp.orbu.sdk.repository.model.DBEvent

class HeartbeatEvent(
    override val id: UUID = UUID.randomUUID(),
    private val timestamp: Date = Date(),
    val heartbeatMetadata: Metadata
) : EventEnvelope<HeartbeatEvent.Metadata> {
    /**
     * Constant for every heartbeat and independent of heartbeatMetadata.deviceId.
     */
    override val deviceId: String
        get() = "android"
    /**
     * One day in milliseconds times seven: 86400000 × 7 = 604800000 ms.
     */
    val retentionPeriod: SamplingStrategy.Timed = SamplingStrategy.Timed(duration = 86400000L * 7)

    override val sessionId: String = "heartbeat"
    override val category: String
        get() = heartbeatMetadata.id
    override val payload: Metadata
        get() = heartbeatMetadata
    /**
     * This uses the JSON built with omitSensitive = false, while category uses true.
     */
    override val appVersion: String
        get() = payload.type
    override val metadata: SamplingStrategy
        get() = retentionPeriod
    override val createdAt: Date
        get() = timestamp

    data class Metadata(
        val userId: String?,
        val deviceId: String?,
        val region: String?,
        val usAccounts: List<TtpUser>,
        val nonUsAccounts: List<TtpUser>,
        val migratedAccounts: List<TtpUser>,
        val statistics: String? = null,
        val heartbeatGenericDataMap: Map<String, String>,
        val clientIdentifier: String,
    ) : Payload {
        companion object : Payload.PayloadParser<Metadata> {
            /**
             * region and the three account arrays use get calls, so a missing key throws
             * JSONException; the other fields use opt calls and fall back to defaults.
             */
            override fun parse(source: String): Metadata {
                val json = JSONObject(source)
                return Metadata(
                    userId = json.optString("userId"),
                    deviceId = json.optString("deviceId"),
                    region = json.getString("region"),
                    usAccounts = parseAccounts(json.getJSONArray("usAccounts")),
                    nonUsAccounts = parseAccounts(json.getJSONArray("nonUsAccounts")),
                    migratedAccounts = parseAccounts(json.getJSONArray("migratedAccounts")),
                    statistics = json.optString("statistics"),
                    heartbeatGenericDataMap = json.optJSONObject("o3")?.toStringMap() ?: mapOf(),
                    clientIdentifier = json.optString("clientIdentifier"),
                )
            }

            fun parseAccounts(array: JSONArray): List<TtpUser> {
                val accounts = ArrayList<TtpUser>()
                // The range is inclusive, so for two entries i runs 0, 1, 2; index 2 and any
                // non-object entry give null and are skipped.
                for (i in 0..array.length()) {
                    array.optJSONObject(i)?.let { jsonObject ->
                        accounts.add(TtpUser.fromJson(jsonObject))
                    }
                }
                return accounts
            }
        }

        /**
         * Both id and type are the full serialized metadata, so a change to any field changes
         * them.
         */
        override val id: String
            get() = toJsonString(true)
        override val type: String
            get() = toJsonString(false)

        /**
         * putOpt leaves out null userId, deviceId and statistics; the account arrays and o3 are
         * written even when empty.
         */
        fun toJsonString(omitSensitive: Boolean) = JSONObject().apply {
            putOpt("userId", userId)
            putOpt("deviceId", deviceId)
            put("region", region)
            put("clientIdentifier", clientIdentifier)
            putOpt("statistics", statistics)
            put("usAccounts", JSONArray(usAccounts.map { it.toJson(omitSensitive) }))
            put("nonUsAccounts", JSONArray(nonUsAccounts.map { it.toJson(omitSensitive) }))
            put("migratedAccounts", JSONArray(migratedAccounts.map { it.toJson(omitSensitive) }))
            val jsonObject = JSONObject()
            heartbeatGenericDataMap.forEach {
                jsonObject.put(it.key, it.value)
            }
            put("o3", jsonObject)
            put("clientIdentifier", clientIdentifier)
        }.toString()
    }

    companion object : DBEventMapper<HeartbeatEvent> {
        /**
         * Keeps the stored id and timestamp instead of the random UUID and current time that the
         * constructor defaults would give.
         */
        override fun map(event: DBEvent) = HeartbeatEvent(
            id = event.id,
            timestamp = event.timestamp,
            heartbeatMetadata = Metadata.parse(event.metadata)
        )
    }
}
