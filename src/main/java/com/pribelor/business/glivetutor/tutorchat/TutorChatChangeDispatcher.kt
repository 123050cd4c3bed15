/*
 * Sends a pending chat-change payload at most once per distinct value. dispatch calls onSend only
 * when a payload is stored, the pending flag is set and the payload differs from the last
 * successful one. Only a true result from onSend is remembered, so a failed send can be retried
 * with the same payload.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger

class TutorChatChangeDispatcher {
    var pending: Boolean = false
    var pendingPayload: TutorChatStudyChatChangePayload? = null
    var lastDispatchedPayload: TutorChatStudyChatChangePayload? = null

    fun dispatch(onSend: (TutorChatStudyChatChangePayload) -> Boolean): Boolean {
        val payload = pendingPayload ?: return false
        if (!pending) {
            TutorChatHistoryLogger.logFlow(
                event = "chat_change_pending_ready",
                localChatId = payload.localChatId,
                parentChatId = payload.parentChatId,
            )
            return false
        }
        // Equality is data-class equality, so the same parentChatId and localChatId count as a
        // duplicate.
        if (payload == lastDispatchedPayload) {
            TutorChatHistoryLogger.logFlow(
                event = "chat_change_deduplicated",
                localChatId = payload.localChatId,
                parentChatId = payload.parentChatId,
            )
            return false
        }
        val sent = onSend(payload)
        TutorChatHistoryLogger.logFlow(
            event = "chat_change_dispatch_result",
            localChatId = payload.localChatId,
            parentChatId = payload.parentChatId,
            detail = "sent=$sent",
        )
        if (sent) {
            lastDispatchedPayload = payload
        }
        return sent
    }
}
