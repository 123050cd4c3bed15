/*
 * Turns attachments into a JSON array of image resource objects, one per attachment and in the
 * same order. The conversion is all or nothing, so the whole result is null if any attachment
 * fails a check. An attachment fails if its local file is missing, its preview path is null or
 * blank, its width or height is zero or below, or, when requireCloudFields is set, its tosKey or
 * resourceUrl is blank.
 */
package com.pribelor.common.business.chatinput.media

import app.chatinput.config.ChatInputAttachment
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object ChatInputMediaPayloads {
    fun toPayloadArray(
        items: List<ChatInputAttachment>,
        preview: (String) -> String?,
        requireCloudFields: Boolean,
    ): JSONArray? {
        val array = JSONArray()
        items.forEach { item ->
            val path = item.localPath?.takeIf { File(it).isFile } ?: return null
            val showPath = preview(path)?.takeIf { it.isNotBlank() } ?: return null
            if (item.imageWidth <= DEFAULT_INT_VALUE || item.imageHeight <= DEFAULT_INT_VALUE) {
                return null
            }
            if (requireCloudFields) {
                if (item.tosKey.isNullOrBlank() || item.resourceUrl.isNullOrBlank()) {
                    return null
                }
            }
            array.put(
                JSONObject().apply {
                    put("ResourceFileType", 1)
                    put("ImageWidth", item.imageWidth)
                    put("ImageHeight", item.imageHeight)
                    put("showPath", showPath)
                    // Cloud fields are written only when both key and URL are present, and the
                    // thumbnail is written only if it is not blank.
                    if (!item.tosKey.isNullOrBlank() && !item.resourceUrl.isNullOrBlank()) {
                        put("ResourceUri", item.tosKey)
                        put("ResourceUrl", item.resourceUrl)
                        item.resourceThumbnailUrl?.takeIf { it.isNotBlank() }?.let { put("ResourceThumbnailUrl", it) }
                    }
                },
            )
        }
        return array
    }

    private const val DEFAULT_INT_VALUE = 0
}
