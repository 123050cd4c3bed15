/*
 * Suspends while the view's chat-input media coordinator retries one attachment's upload. The
 * coordinator gets a lambda that reads the current attachment list at call time and a setter that
 * writes the new list back to the view.
 */
package com.pribelor.business.fullpage.query.view

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator

suspend fun retryAttachmentUpload(
    queryResultView: QueryResultView,
    attachment: ChatInputAttachment
) {
    (queryResultView.chatInputMediaCoordinatorLazy.value as ChatInputMediaCoordinator).retryUpload(
        attachment = attachment,
        getList = { queryResultView.getAttachments() },
        setList = queryResultView::updateChatInputAttachments
    )
}
