/*
 * Routes a chat-input media request to the host's lazily created media coordinator. It passes
 * callbacks that read and replace the current attachments and dismiss the media keyboard.
 */
package com.pribelor.business.fullpage.query.view

import app.chatinput.config.ChatInputAttachment
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.view.ChatInputView

internal suspend fun QueryResultView.handleChatInputMediaRequest(
    source: ChatInputMediaSource,
    currentAttachments: List<ChatInputAttachment>,
    remaining: Int,
) {
    val mediaCoordinator = chatInputMediaCoordinatorLazy.value
    // maxCount is the total allowed, existing attachments plus remaining slots: 2 attached with 3
    // remaining gives 5.
    mediaCoordinator.handleMediaRequest(
        source = source,
        readAttachments = { getChatInputAttachments() },
        maxCount = currentAttachments.size + remaining,
        setAttachments = { attachments -> updateChatInputAttachments(attachments) },
        dismissMediaKeyboard = {
            binding.copilotInputEnter
                .findViewById<ChatInputView>(R.id.chatInputView)
                .onMediaKeyboardDismissed()
        }
    )
}
