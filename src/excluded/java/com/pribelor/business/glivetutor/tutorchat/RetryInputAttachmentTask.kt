/*
 * Asks the media coordinator to retry one attachment, passing callbacks that read and replace the
 * chat input's draft attachments; a failed result is logged with the scene and not rethrown.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.chatinput.config.ChatInputAttachment
import logging.Logger

internal suspend fun retryInputAttachmentTask(
    fragment: TutorChatFragment,
    attachment: ChatInputAttachment,
) {
    fragment.mediaCoordinatorLazy.value.retryAttachment(
        attachment = attachment,
        getPendingAttachments = RetryInputAttachmentsProvider(fragment),
        setPendingAttachments = RetryInputAttachmentsSetter(fragment),
    ).onFailure { error ->
        Logger.holder.e(
            tag = "TutorChatFragment",
            msg = "retry input attachment failed, scene=${fragment.payload.scene.source}",
            throwable = error,
        )
    }
}
