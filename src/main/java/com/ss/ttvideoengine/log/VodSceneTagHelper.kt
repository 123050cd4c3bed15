/*
 * Joins the scene tags found in a map into one comma-separated string, in a fixed scene order.
 */
package com.ss.ttvideoengine.log

import android.text.TextUtils

object VodSceneTagHelper {

    private val sceneList = listOf("feed", "search", "social", "ads", "pgc", "creation", "profile", "gec", "growth", "photo", "music", "vod", "ve", "live")

    /**
     * 此处使用字符穿【,】拼接的方式拼接
     * */
    @JvmStatic
    fun convertToString(map: Map<String, String>?): String? {
        if (map.isNullOrEmpty()) return null
        val stringBuilder = StringBuilder()
        // Keys are read in sceneList order, not in the map's own order, and keys outside sceneList
        // are dropped. For example, feed=a, search=b, x=c gives "a,b". A non-empty map with no
        // matching key returns an empty string, not null.
        sceneList.forEach {
            val scene = map[it]
            if (!TextUtils.isEmpty(scene)) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(scene)
            }
        }
        return stringBuilder.toString()
    }
}
