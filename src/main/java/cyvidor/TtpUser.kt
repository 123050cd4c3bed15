/*
 * Holds a user record and converts it to and from JSONObject. fromJson tolerates missing keys by
 * substituting empty strings, false, an empty region history and the current wall-clock time.
 * toJson writes the core fields every time. When not compact, it also writes the region history,
 * the latest history entry as previousRegion, and any regionStatus. activated is read by fromJson
 * but never written by toJson.
 */
package cyvidor

import org.json.JSONObject

data class TtpUser(
    val userId: String,
    val deviceId: String,
    val region: String,
    val lastUpdateTime: Long,
    val clientIdentifier: String,
    var exRegions: MutableList<String> = mutableListOf(),
    var regionStatus: Jurisdiction? = null,
    val activated: Boolean
) {

    internal companion object {

        /**
         * Parses a json object and maps it to a user.
         * @param json json object that should be parsed
         * @return [TtpUser] contains data from [json]
         */
        internal fun fromJson(json: JSONObject): TtpUser {
            return TtpUser(
                userId = json.getStringOrNull("userId") ?: "",
                deviceId = json.getStringOrNull("deviceId") ?: "",
                region = json.getStringOrNull("region") ?: "",
                lastUpdateTime = json.getStringOrNull("lastUpdateTime")?.parseToMillis() ?: WallClock.INSTANCE.currentTimeMillis(),
                clientIdentifier = json.getStringOrNull("clientIdentifier") ?: "",
                activated = json.getBooleanOrNull("activated") ?: false,
                exRegions = (json.getJSONArrayOrNull("exRegions")?.toList()?.map { it as? String ?: "" } ?: emptyList()).toMutableList(),
                regionStatus = json.getStringOrNull("regionStatus")?.let { Jurisdiction.parse(it) }
            )
        }
    }

    internal fun toJson(compact: Boolean = true): JSONObject {
        return JSONObject().apply {
            put("userId", userId)
            put("deviceId", deviceId)
            put("region", region)
            // Written as a formatted string so that fromJson can parse it back with parseToMillis.
            put("lastUpdateTime", formatMillis(lastUpdateTime))
            put("clientIdentifier", clientIdentifier)
            if (compact.not()) {
                // previousRegion is the most recently added region; for example, ["US", "EU"]
                // gives "EU".
                if (exRegions.isNotEmpty()) putOpt("previousRegion", exRegions.last())
                put("exRegions", exRegions)
                regionStatus?.let { put("regionStatus", it) }
            }
        }
    }

    /**
     * Appends without removing duplicates; the last entry becomes previousRegion in toJson.
     */
    internal fun addRegion(region: String) {
        exRegions.add(region)
    }
}
