/*
 * Replaces the chat input's pending attachments with the given list, doing nothing when binding or
 * input is null.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.chatinput.config.ChatInputAttachment

internal class RequestInputMediaAttachmentsSetter(
    private val fragment: TutorChatFragment,
) : (List<ChatInputAttachment>) -> Unit {
    override fun invoke(attachments: List<ChatInputAttachment>) {
        fragment.binding?.chatInput?.setAttachments(attachments)
    }
}
