package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource

/**
 * Starts a media request via the chat input media coordinator.
 *
 * Retrieves the media coordinator for the given session, wires callbacks
 * that bridge the coordinator back to [CyroTorView], then calls
 * the coordinator's `requestMedia`.
 *
 * @property source The media source to use.
 * @property currentAttachments The current attachment list.
 * @property remaining Number of attachments that may still be added.
 * @property session The session to request media for.
 */
class ChatInputMediaRequestTask(
    private val view: CyroTorView,
    private val session: CyroTorChatInputSession,
    private val source: ChatInputMediaSource,
    private val currentAttachments: List<ChatInputAttachment>,
    private val remaining: Int
) {
    suspend fun run() {
        val coordinator =
            view.chatInputMediaCoordinators.value[session] ?: throw IllegalArgumentException("Required value was null.".toString())
        // The provider reads live session state, whereas currentAttachments is the snapshot taken
        // when the task was built.
        val attachmentsProvider = ChatInputAttachmentsProvider(view, session)
        // For example, 2 current attachments and 3 remaining give 5.
        val pendingCount = currentAttachments.size + remaining
        val attachmentsUpdater = ChatInputAttachmentsUpdater(view, session)
        val dismissAction = ChatInputDismissAction(view, session)
        coordinator.requestMedia(
            source,
            attachmentsProvider,
            pendingCount,
            attachmentsUpdater,
            dismissAction
        )
    }

}
