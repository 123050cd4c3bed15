package com.ss.android.common.utility.extension

/**
 * The image id that events report for an image key or url: its last path segment, without query
 * or fragment. A blank key gives [default].
 */
fun String?.toImageId(default: String?): String? {
    if (isNullOrBlank()) return default
    return substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
}
