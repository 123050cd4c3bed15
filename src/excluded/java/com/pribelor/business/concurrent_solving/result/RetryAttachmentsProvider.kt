package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputAttachment

/**
 * Provides the current chat input attachments for a retry request.
 *
 * Retrieves the attachment list from the session state.
 *
 * @property view The concurrent solving view for session state access.
 * @property session The chat input session.
 */
class RetryAttachmentsProvider(
    private val view: CyroTorView,
    private val session: CyroTorChatInputSession
) : () -> List<ChatInputAttachment> {
    override fun invoke(): List<ChatInputAttachment> {
        // The list is read from the session state on each call, not captured when the retry was
        // built.
        return view.chatInputSessionStore.sessionState(session).inputState.attachments
    }
}
