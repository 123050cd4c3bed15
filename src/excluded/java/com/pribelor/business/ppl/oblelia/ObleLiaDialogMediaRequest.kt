/*
 * Forwards a media request to the dialog's media coordinator, passing a lambda that reads the
 * dialog's attachments when called, an update callback, and a keyboard-dismissal callback.
 */
package com.pribelor.business.ppl.oblelia

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.view.ChatInputView

/** Asks the media coordinator for new attachments, allowing up to the current count plus [remaining]. */
internal suspend fun requestChatInputMedia(
    obleLiaDialog: ObleLiaDialog,
    chatInputMediaSource: ChatInputMediaSource,
    list: List<ChatInputAttachment>,
    remaining: Int,
    chatInputView: ChatInputView,
) {
    // The limit is list.size + remaining, so 3 listed attachments and 2 remaining gives 5.
    obleLiaDialog.chatInputMediaCoordinator.requestMedia(
        chatInputMediaSource,
        { obleLiaDialog.currentChatInputAttachments() },
        list.size + remaining,
        obleLiaDialog::updateChatInputAttachments,
        { chatInputView.onMediaKeyboardDismissed() },
    )
}
