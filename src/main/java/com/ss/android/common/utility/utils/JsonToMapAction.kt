/*
 * Converts a JSONObject into a new HashMap via ObjectToMapFiller and stores it in retMap. For
 * JSONObject.NULL, retMap is left unchanged.
 */
package com.ss.android.common.utility.utils

import kotlin.jvm.internal.Ref
import com.ss.android.common.utility.extension.runSafely
import org.json.JSONObject

class JsonToMapAction(private val json: JSONObject, private val retMap: Ref.ObjectRef<HashMap<String, Any?>>) : () -> Unit {
    override fun invoke() {
        if (json != JSONObject.NULL) {
            val map: HashMap<String, Any?> = hashMapOf()
            runSafely(block = ObjectToMapFiller(json, map))
            retMap.element = map
        }
    }
}
