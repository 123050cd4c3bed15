package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputAttachment

/**
 * Updates chat input attachments for a session.
 *
 * Forwards the new attachment list to
 * [CyroTorView.setChatInputAttachments].
 *
 * @property view The concurrent solving view for state updates.
 * @property session The chat input session.
 */
class ChatInputAttachmentsUpdater(
    private val view: CyroTorView,
    private val session: CyroTorChatInputSession
) : (List<ChatInputAttachment>) -> Unit {
    override fun invoke(it: List<ChatInputAttachment>) {
        // The session is fixed at construction, so updates always target the requesting session.
        view.setChatInputAttachments(session, it)
    }
}
