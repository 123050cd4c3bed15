package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputAttachment

/**
 * Provides the current chat input attachments for a session.
 *
 * Retrieves the current attachment list from the session state.
 *
 * @property view The concurrent solving view for session state access.
 * @property session The chat input session.
 */
class ChatInputAttachmentsProvider(
    private val view: CyroTorView,
    private val session: CyroTorChatInputSession
) : () -> List<ChatInputAttachment> {
    override fun invoke(): List<ChatInputAttachment> {
        // The list is read from the session state on each call, so it reflects any updates since
        // the request began.
        return view.chatInputSessionStore.sessionState(session).inputState.attachments
    }
}
