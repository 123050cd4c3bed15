/*
 * Parses a resource's raw JSON once, stamps its identifying fields into it, and converts it to
 * typed models on demand.
 */
package app.resource

import com.google.gson.JsonObject
import com.welsato.h.bmw.proto.Model_Bmw.ResourceUserInfo
import com.ss.android.common.utility.GsonUtils

class ResourceActivityData(
    id: String,
    resourceKey: String,
    originData: String,
    startTime: Long? = null,
    endTime: Long? = null,
    activityId: String? = null,
    val resourceUserInfo: ResourceUserInfo? = null
) {
    val id: String = id
    val endTime: Long? = endTime

    /**
     * Any parse exception is printed and yields null, so every later parseData call returns null.
     */
    val gsonData = runCatching {
        GsonUtils.fromJsonOrNull(
            originData,
            JsonObject::class.java
        )?.also {
            with(it) {
                addProperty("id", id)
                addProperty("resourceKey", resourceKey)
                addProperty("startTime", startTime)
                addProperty("endTime", endTime)
                // The key is spelled activityID; null arguments are stored as JSON null.
                addProperty("activityID", activityId)
            }
        }
    }.onFailure { it.printStackTrace() }.getOrNull()

    /**
     * Returns null when parsing failed or the conversion throws.
     */
    fun <T> parseData(clazz: Class<T>): T? {
        return gsonData?.runCatching { GsonUtils.gson.fromJson(this, clazz) }?.getOrNull()
    }
}
