/*
 * Holds a named preload request: its type, per-key lists of items, and optional extras.
 */
package com.bytedance.forest.model

class PreloadConfig(
    val name: String?,
    val type: PreloadType,
    val resources: Map<String, List<PreloadItem>>?
) {
    var extras: Map<String, Any>? = null

    class Builder

    companion object {
        val types = arrayOf("css", "script", "image", "other")
    }
}
