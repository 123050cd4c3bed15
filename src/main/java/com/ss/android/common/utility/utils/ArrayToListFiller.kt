/*
 * Appends each element of a JSONArray to the list in order. Nested arrays become lists and nested
 * objects become HashMaps via ObjectToMapFiller, recursively; for example, [1,[2],{"a":3}] gives
 * [1, [2], {a=3}].
 */
package com.ss.android.common.utility.utils

import com.ss.android.common.utility.extension.runSafely
import org.json.JSONArray
import org.json.JSONObject

class ArrayToListFiller(private val array: JSONArray, private val list: MutableList<Any?>) : () -> Unit {
    override fun invoke() {
        for (index in 0 until array.length()) {
            var value = array.get(index)
            if (value is JSONArray) {
                var list: MutableList<Any?> = arrayListOf();
                runSafely(block = ArrayToListFiller(value, list))
                value = list
            } else if (value is JSONObject) {
                var map: HashMap<String, Any?> = hashMapOf()
                runSafely(block = ObjectToMapFiller(value, map))
                value = map
            }
            // Other values, including JSONObject.NULL, are added unchanged.
            this.list.add(value)
        }
    }
}
