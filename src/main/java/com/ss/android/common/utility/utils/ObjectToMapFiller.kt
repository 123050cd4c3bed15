/*
 * Copies each key of a JSONObject into the map. Nested arrays go through ArrayToListFiller and
 * nested objects recurse, so the map holds only plain collections and leaf values.
 */
package com.ss.android.common.utility.utils

import com.ss.android.common.utility.extension.runSafely
import org.json.JSONArray
import org.json.JSONObject

class ObjectToMapFiller(private val objectJs: JSONObject, private val map: HashMap<String, Any?>) : () -> Unit {
    override fun invoke() {

        val keys = objectJs.keys()
        while (keys.hasNext()) {
            var key = keys.next()
            var value = objectJs.get(key)
            if (value is JSONArray) {
                var listValue: MutableList<Any?> = arrayListOf();
                runSafely(block = ArrayToListFiller(value, listValue))
                value = listValue
            } else if (value is JSONObject) {
                var mapValue: HashMap<String, Any?> = hashMapOf()
                runSafely(block = ObjectToMapFiller(value, mapValue))
                value = mapValue
            }
            // Existing keys are overwritten; JSONObject.NULL is stored as that object, not as
            // null.
            this.map[key] = value
        }

    }
}
