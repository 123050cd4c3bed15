/*
 * Names the key "size" under which a preview's image size map is stored.
 */
package com.ss.android.business.web.bridge.model

enum class ImagePreviewExtraMapKey(
    val value: String,
) {
    IMAGE_SIZE_MAP("size");

    companion object
}
