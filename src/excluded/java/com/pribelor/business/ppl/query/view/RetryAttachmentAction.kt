/*
 * Retries one chat attachment through the view's lazily created media coordinator, handing it the
 * view's attachment getter and updater.
 */
package com.pribelor.business.ppl.query.view

import attachment.ChatAttachment

internal class RetryAttachmentAction(
    private val view: QueryResultView,
    private val attachment: ChatAttachment,
) {

    suspend operator fun invoke() {
        view.mediaCoordinatorLazy.value.retryAttachment(attachment, view::chatInputAttachments, view::updateChatInputAttachments)
    }
}
