/*
 * Exposes the detail view's current chat input attachments as a no-argument function that reads
 * them fresh on each call.
 */
package com.pribelor.business.concurrent_solving.detail

import app.chatinput.config.ChatInputAttachment

class ChatInputAttachmentsProvider(
    private val receiver: CyroTorProDetailView
) : () -> List<ChatInputAttachment> {
    override fun `invoke`(): List<ChatInputAttachment> = receiver.currentChatInputAttachments()
}
