/*
 * Returns the attachments of the chat input's current draft, or an empty list when binding or
 * input is null.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.chatinput.config.ChatInputAttachment

internal class RequestInputMediaAttachmentsProvider(
    private val fragment: TutorChatFragment,
) : () -> List<ChatInputAttachment> {
    override fun invoke(): List<ChatInputAttachment> {
        return fragment.binding?.chatInput?.buildDraft()?.attachments ?: emptyList()
    }
}
