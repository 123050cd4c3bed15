/*
 * Converts a pending session's attachments, in orderedAttachments order, into ImageResource
 * values. A null tosKey becomes an empty uri, which buildChatInputJson rejects.
 */
package com.pribelor.business.concurrent_solving.web

import app.chatinput.config.ImageResource
import com.pribelor.common.business.chatinput.media.ChatInputPendingSession

internal fun ChatInputPendingSession.toResourceInfos(): List<ImageResource> {
    return orderedAttachments().map { attachment ->
        ImageResource(
            resourceUri = attachment.tosKey.orEmpty(),
            resourceUrl = attachment.resourceUrl,
            thumbnailUrl = attachment.resourceThumbnailUrl,
            width = attachment.imageWidth,
            height = attachment.imageHeight,
            localPath = attachment.localPath,
        )
    }
}
