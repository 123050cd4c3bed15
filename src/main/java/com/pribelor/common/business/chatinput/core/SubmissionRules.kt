/*
 * Answers two separate questions about a draft: what, if anything, blocks sending based on
 * attachment states, and whether it has any content at all.
 */
package com.pribelor.common.business.chatinput.core

import app.chatinput.config.ChatInputDraft
import com.pribelor.common.business.chatinput.model.AttachmentState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason

object SubmissionRules {
    fun findBlockingReason(draft: ChatInputDraft): SubmissionBlockingReason? {
        // Uploading is checked first, so a draft with both uploading and failed attachments
        // reports ATTACHMENT_UPLOADING.
        return when {
            draft.attachments.any { it.state == AttachmentState.UPLOADING } -> {
                SubmissionBlockingReason.ATTACHMENT_UPLOADING
            }
            draft.attachments.any { it.state == AttachmentState.FAILED } -> {
                SubmissionBlockingReason.ATTACHMENT_UPLOAD_FAILED
            }
            else -> null
        }
    }

    fun hasSubmittableContent(draft: ChatInputDraft): Boolean {
        return draft.text.isNotBlank() || draft.attachments.isNotEmpty()
    }
}
