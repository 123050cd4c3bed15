/*
 * Hands one attachment retry to the dialog's media coordinator with accessors for the dialog's
 * attachments.
 */
package com.pribelor.business.ppl.oblelia

import app.chatinput.config.ChatInputAttachment

/** Retries a single attachment through the media coordinator. */
internal suspend fun requestChatInputRetry(
    obleLiaDialog: ObleLiaDialog,
    chatInputAttachment: ChatInputAttachment,
) {
    // The lambda reads attachments when called, not now.
    obleLiaDialog.chatInputMediaCoordinator.retryAttachment(
        chatInputAttachment,
        { obleLiaDialog.currentChatInputAttachments() },
        obleLiaDialog::updateChatInputAttachments,
    )
}
