/*
 * Forwards each new attachment list to the owning view's chat input update.
 */
package com.pribelor.business.ppl.query.view

import y10.Attachment

internal class AttachmentsUpdater(
    private val owner: QueryResultView,
) : (List<Attachment>) -> Unit {

    override fun invoke(attachments: List<Attachment>) {
        owner.updateChatInputAttachments(attachments)
    }
}
