package com.ss.android.business.web.bridge.model

/**
 * One entry of an image preview's long-press menu, as a web page sends it (its longPressMenu
 * JSON): the entry's type and the tracking params logged when it is used.
 */
data class ImagePreviewLongPressMenuItem(
    val type: String? = null,
    val trackParams: Map<String, Any?>? = null,
) {
    enum class Type(val value: String) {
        DOWNLOAD("download"),
    }
}
