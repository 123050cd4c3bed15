/*
 * Copies a string-keyed map into an org.json JSONObject, skipping every entry whose value is null.
 */
package analytics.event

import org.json.JSONObject

object MapToJson {

    fun toJsonObject(map: Map<String, Any?>): JSONObject {
        val jsonObject = JSONObject()
        map.forEach { (key, value) ->
            value?.let {
                jsonObject.put(key, it)
            }
        }
        return jsonObject
    }

}
