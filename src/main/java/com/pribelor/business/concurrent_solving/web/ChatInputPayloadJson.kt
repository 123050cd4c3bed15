/*
 * Builds the JSON payload for a chat input from the text, optional reference text, page mode,
 * select-ask key and image resources. Each image becomes one resource object, and a single
 * unusable image drops the whole payload.
 */
package com.pribelor.business.concurrent_solving.web

import app.chatinput.config.ImageResource
import org.json.JSONArray
import org.json.JSONObject

internal object ChatInputPayloadJson {
    // Returns null when any image resource lacks a non-blank uri or url.
    fun buildChatInputJson(
        text: String,
        refText: String?,
        mode: CyroTorChatInputPageMode?,
        selectAskKey: String?,
        imageResources: List<ImageResource>,
        localPreviewUrlResolver: (String) -> String?,
    ): JSONObject? {
        val resources = imageResources.map { resource ->
            val resourceUri = resource.resourceUri?.takeIf(String::isNotBlank) ?: return null
            val resourceUrl = resource.resourceUrl?.takeIf(String::isNotBlank) ?: return null
            JSONObject().apply {
                put("ResourceFileType", 1)
                put("ResourceUri", resourceUri)
                put("ImageWidth", resource.width)
                put("ImageHeight", resource.height)
                put("ResourceUrl", resourceUrl)
                put("ResourceThumbnailUrl", resource.thumbnailUrl.orEmpty())
                // showPath is added only when the image has a local path and the resolver turns it
                // into a non-blank string.
                resource.localPath?.let(localPreviewUrlResolver)?.takeIf(String::isNotBlank)?.let { showPath ->
                    put("showPath", showPath)
                }
            }
        }

        return JSONObject().apply {
            put("text", text)
            mode?.let { put("page_mode", it.value) }
            if (!refText.isNullOrBlank()) {
                put("refText", refText)
            }
            if (!selectAskKey.isNullOrBlank()) {
                put("selectAskKey", selectAskKey)
            }
            // An empty image list omits resourceInfo entirely instead of sending an empty array.
            if (resources.isNotEmpty()) {
                put("resourceInfo", JSONObject().put("Resources", JSONArray(resources)))
            }
        }
    }
}
