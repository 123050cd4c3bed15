/*
 * Routes attachment-strip events to the ChatInputView's listener, if one is set: retry goes to
 * onAnswerSent, remove to onAnswerRemoved, and preview to onOptionsUpdated.
 */
package com.pribelor.common.business.chatinput.view

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.model.AttachmentState

class AttachmentEventRelay(
    private val view: ChatInputView
) : AttachmentStripAdapter.AttachmentListener {
    override fun onRetry(attachment: ChatInputAttachment) {
        view.listener?.onAnswerSent(attachment)
    }

    override fun onRemove(attachment: ChatInputAttachment) {
        view.listener?.onAnswerRemoved(attachment)
    }

    override fun onPreview(attachment: ChatInputAttachment) {
        val imageAttachments = view.attachments.filter {
            it.state != AttachmentState.FAILED
        }
        // The index counts only non-failed attachments. For example, in [ok, failed, ok] the third
        // gives 1. A failed attachment, or one not in the list, gives -1 and is not reported.
        val index = imageAttachments.indexOfFirst { it.identifier == attachment.identifier }
        if (index >= 0) {
            view.listener?.onOptionsUpdated(index, imageAttachments)
        }
    }
}
