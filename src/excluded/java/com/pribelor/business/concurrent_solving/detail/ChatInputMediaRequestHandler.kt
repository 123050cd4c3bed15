/*
 * Retries a media request, identified by id, on the view's current pending chat input session.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.common.business.chatinput.media.ChatInputPendingBinding

class ChatInputMediaRequestHandler(
    private val view: CyroTorProDetailView
) : (String) -> Unit {
    override fun `invoke`(id: String) {
        val pendingBinding: ChatInputPendingBinding? = view.pendingInput
        // Returns without doing anything when there is no pending binding or no current session,
        // so the id is dropped.
        if (pendingBinding != null) {
            val session = pendingBinding.currentSession()
            if (session != null) {
                session.retry(id)
            }
        }
    }
}
