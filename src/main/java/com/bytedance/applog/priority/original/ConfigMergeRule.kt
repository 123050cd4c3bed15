/*
 * Decides for one key whether the object in newJson should replace the one in finalJson, writing
 * it into finalJson when it does and returning whether it did.
 */
package com.bytedance.applog.priority.original

import org.json.JSONObject
import bridge.BooleanStringCallback

class ConfigMergeRule(private val owner: Engine) : BooleanStringCallback<JSONObject, JSONObject, String, Boolean> {

    override fun invoke(newJson: JSONObject, finalJson: JSONObject, key: String): Boolean {
        val jsAfterMerge = newJson.optJSONObject(key)
        // A missing or non-object value under key in newJson leaves finalJson untouched and
        // returns false.
        if (jsAfterMerge != null) {
            val jsBeforeMerge = finalJson.optJSONObject(key)
            if (jsBeforeMerge == null) {
                // 目标中无该配置，直接使用新的
                finalJson.put(key, jsAfterMerge)
                return true
            } else {
                val version1 = jsAfterMerge.optInt("version", 0)
                val configIds1 = jsAfterMerge.optJSONArray("config_ids")
                val version2 = jsBeforeMerge.optInt("version", 0)
                val configIds2 = jsBeforeMerge.optJSONArray("config_ids")
                // Replaces on a higher version, or on an equal version with differing config_ids
                // text; a missing version counts as 0. E.g. versions 3 and 3 with [1,2] against
                // [1] replace, 2 against 3 never does, and two missing config_ids arrays count as
                // equal.
                if (version1 > version2 ||
                    (version1 >= version2 && configIds1?.toString() != configIds2?.toString())
                ) {
                    finalJson.put(key, jsAfterMerge)
                    return true
                }
            }
        }
        return false
    }

}
