/*
 * Starts a media request for one source on the view's media coordinator, with the attachment
 * provider, updater and finish action all tied to the same view.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import app.chatinput.config.ChatInputAttachment

class ChatInputMediaRequestWorker(
    private val view: CyroTorProDetailView,
    private val source: ChatInputMediaSource,
    private val currentAttachments: List<ChatInputAttachment>,
    private val remaining: Int
) {
    suspend fun run() {
        // maxCount caps the total, not the additions: with 2 current attachments and remaining 3,
        // the cap is 5. The snapshot list only sets this cap, while live attachments come from the
        // provider.
        view.mediaCoordinator.requestMedia(
            source = source,
            currentAttachments = ChatInputAttachmentsProvider(view),
            maxCount = currentAttachments.size + remaining,
            onAppend = ChatInputAttachmentsUpdater(view),
            onFinish = FinishMediaRequestAction(view.binding.chatInputView)
        )
    }
}
