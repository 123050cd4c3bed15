/*
 * Wraps the detail view's attachment update as a one-argument function that passes each new list
 * straight to updateChatInputAttachments.
 */
package com.pribelor.business.concurrent_solving.detail

import app.chatinput.config.ChatInputAttachment

class ChatInputAttachmentsUpdater(
    private val receiver: CyroTorProDetailView
) : (List<ChatInputAttachment>) -> Unit {
    override fun `invoke`(p0: List<ChatInputAttachment>) {
        receiver.updateChatInputAttachments(p0)
    }
}
