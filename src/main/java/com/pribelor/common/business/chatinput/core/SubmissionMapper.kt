/*
 * Turns a chat draft into a SubmitOutcome. buildOutcome first rejects a draft with no text and no
 * attachments. It then uses markMissingDataAsFailed to downgrade uploaded attachments that lack
 * upload data. It blocks if any attachment is not UPLOADED, and only after that maps the
 * attachments to image resources.
 */
package com.pribelor.common.business.chatinput.core

import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputSubmission
import app.chatinput.config.ImageResource
import com.pribelor.common.business.chatinput.model.AttachmentState

object SubmissionMapper {
    fun buildOutcome(draft: ChatInputDraft): SubmitOutcome {
        val normalizedText = draft.text.trim()
        if (normalizedText.isEmpty() && draft.attachments.isEmpty()) {
            return SubmitOutcome.Empty
        }

        val draftWithFailedMissingData = draft.withAttachments(markMissingDataAsFailed(draft.attachments))

        // The Blocked outcome carries this marked draft, not the original, so newly failed
        // attachments reach the caller.
        if (draftWithFailedMissingData.attachments.any { it.state != AttachmentState.UPLOADED }) {
            return SubmitOutcome.Blocked(draftWithFailedMissingData)
        }

        // Reached only when every attachment is UPLOADED with a non-blank tosKey, so
        // requireNotNull below cannot fail. The text is sent trimmed.
        val submission = ChatInputSubmission(
            text = normalizedText,
            quotation = draft.quotation,
            imageResources = draftWithFailedMissingData.attachments.map { attachment ->
                ImageResource(
                    resourceUri = requireNotNull(attachment.tosKey),
                    resourceUrl = attachment.resourceUrl,
                    thumbnailUrl = attachment.resourceThumbnailUrl,
                    width = attachment.imageWidth,
                    height = attachment.imageHeight,
                    localPath = attachment.localPath,
                )
            },
            source = draft.source,
            suggestionId = draft.suggestionId,
            entrance = draft.entrance,
            extension = draft.extension,
        )
        return SubmitOutcome.Ready(submission)
    }

    /**
     * A blank value counts as missing, attachments that are not UPLOADED pass through, and order
     * and count are kept. Example: an UPLOADED attachment whose resourceUrl is "" becomes FAILED.
     */
    fun markMissingDataAsFailed(attachments: List<ChatInputAttachment>): List<ChatInputAttachment> {
        return attachments.map { attachment ->
            val hasMissingUploadData = attachment.tosKey.isNullOrBlank() || attachment.resourceUrl.isNullOrBlank()
            if (attachment.state == AttachmentState.UPLOADED && hasMissingUploadData) {
                attachment.copy(state = AttachmentState.FAILED)
            } else {
                attachment
            }
        }
    }

}
