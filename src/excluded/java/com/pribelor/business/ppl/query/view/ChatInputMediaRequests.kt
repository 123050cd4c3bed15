/*
 * Starts a media request on the owning view's coordinator, with every callback bound back to that
 * view.
 */
package com.pribelor.business.ppl.query.view

import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import y10.Attachment

internal suspend fun QueryResultView.requestChatInputMedia(
    source: ChatInputMediaSource,
    currentAttachments: List<Attachment>,
    remaining: Int,
) {
    // The coordinator reads attachments through a provider on the view, so the passed list only
    // sets the cap: 2 current plus 1 remaining gives a maxCount of 3.
    chatInputMediaCoordinator.value.request(
        source = source,
        currentAttachments = CurrentAttachmentsProvider(this),
        maxCount = currentAttachments.size + remaining,
        onAttachmentsChanged = AttachmentsUpdater(this),
        onClear = ChatInputClearAction(this),
    )
}
