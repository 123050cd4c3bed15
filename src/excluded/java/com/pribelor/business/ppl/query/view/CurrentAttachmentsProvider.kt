/*
 * Reads the owning view's current attachments on every call, so callers get the latest list.
 */
package com.pribelor.business.ppl.query.view

import y10.Attachment

internal class CurrentAttachmentsProvider(
    private val owner: QueryResultView,
) : () -> List<Attachment> {

    override fun invoke(): List<Attachment> {
        return owner.currentAttachments()
    }
}
