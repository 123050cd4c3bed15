/*
 * Describes one chat resource whose fields each carry a NameAlias key, and builds image resources
 * from either an uploaded chat-input attachment or an uploaded photo result.
 */
package com.pribelor.business.ppl.oblelia

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.model.AttachmentState
import photoupload.PhotoUploadState
import app.binding3.NameAlias

/**
 * Only resourceFileType is required. Both URL fields default to empty strings rather than null,
 * and every other field defaults to null.
 */
data class ChatResource(
    @NameAlias("ResourceFileType")
    val resourceFileType: Int,
    @NameAlias("ResourceUri")
    val resourceUri: String? = null,
    @NameAlias("ResourceText")
    val resourceText: String? = null,
    @NameAlias("ImageWidth")
    val imageWidth: Int? = null,
    @NameAlias("ImageHeight")
    val imageHeight: Int? = null,
    @NameAlias("ResourceUrl")
    val resourceUrl: String = "",
    @NameAlias("ResourceThumbnailUrl")
    val resourceThumbnailUrl: String = "",
    // 本地预览路径
    @NameAlias("showPath")
    val showPath: String? = null,
) {
    /**
     * Prints the FEChatResource name with the alias-style keys instead of the default data-class
     * format.
     */
    override fun toString(): String {
        return "FEChatResource(ResourceFileType=$resourceFileType, ResourceUri=$resourceUri, ResourceText=$resourceText, ImageWidth=$imageWidth, ImageHeight=$imageHeight, ResourceUrl=$resourceUrl, ResourceThumbnailUrl=$resourceThumbnailUrl, showPath=$showPath)"
    }

    object ChatResourceFactory {
        /**
         * Returns null unless the attachment is in the UPLOADED state and has both a tos key and a
         * resource URL, so an attachment that is still uploading produces no resource.
         */
        fun fromAttachment(
            attachment: ChatInputAttachment,
            localPreviewUrlResolver: (String?) -> String?
        ): ChatResource? {
            if (attachment.state != AttachmentState.UPLOADED) return null
            // A blank key such as "  " counts as missing, the same as null.
            val displayTosKey = attachment.tosKey?.takeIf { it.isNotBlank() } ?: return null
            val displayResourceUrl = attachment.resourceUrl?.takeIf { it.isNotBlank() } ?: return null
            // Both factories set resourceFileType to 1. showPath is whatever the caller's resolver
            // returns for the local path, which may itself be null.
            return ChatResource(
                resourceFileType = 1,
                resourceUri = displayTosKey,
                imageWidth = attachment.imageWidth,
                imageHeight = attachment.imageHeight,
                resourceUrl = displayResourceUrl,
                resourceThumbnailUrl = attachment.resourceThumbnailUrl.orEmpty(),
                showPath = localPreviewUrlResolver(attachment.localPath)
            )
        }

        /**
         * Copies the upload response fields without fromAttachment's blank checks, and leaves
         * showPath null.
         */
        fun fromTosImage(tosImage: PhotoUploadState.Result.UploadedPhoto): ChatResource {
            val response = tosImage.uploadResponse
            return ChatResource(
                resourceFileType = 1,
                resourceUri = response.tosKey,
                imageWidth = response.width,
                imageHeight = response.height,
                resourceUrl = response.imagePreviewUrl,
                resourceThumbnailUrl = response.imageThumbnailUrl,
            )
        }
    }

}
