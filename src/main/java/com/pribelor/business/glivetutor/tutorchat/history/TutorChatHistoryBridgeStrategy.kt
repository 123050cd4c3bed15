/*
 * Bridges native history actions to the H5 chat page by sending chat-switch and deleted-parent
 * notices through a caller-supplied sender as "app.notifyPageRefresh" events. requestChatChange
 * checks a request against the scene and the excluded parents, stores it on the
 * TutorChatChangeDispatcher and asks it to dispatch. onPageReady marks the page ready and triggers
 * a dispatch again. Each dispatch attempt sends any pending deletion notices before the chat
 * change, so the page learns of removed chats first. deletedParentChatIds and the dispatcher are
 * state shared across these calls.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.pribelor.business.glivetutor.tutorchat.TutorChatChangeDispatcher
import com.pribelor.business.glivetutor.tutorchat.TutorChatStudyChatChangePayload
import com.ss.android.service.glivetutor.TutorChatScene
import org.json.JSONObject

class TutorChatHistoryBridgeStrategy(
    private val scene: TutorChatScene,
    private val onHistoryParentChatBound: (parentChatId: String, questionId: String, groupId: String) -> Unit,
    private val onHistoryMessageSendStarted: (groupId: String) -> Unit,
    private val onHistoryListChanged: () -> Unit,
    private val sourceTag: String? = null,
    private val onHistoryChildChatIdSynced: (parentChatId: String, localChatId: String) -> Unit = { _, _ -> },
) {

    internal var pageReady: Boolean = false
    private var pendingLocalChatId: String? = null
    internal val dispatcher = TutorChatChangeDispatcher()
    // The chat the page was last switched to; told to the pending-queue listener (none is set yet).
    internal val currentChatId: String? get() = dispatcher.lastDispatchedPayload?.let { it.localChatId ?: it.parentChatId }
    internal var notifyPendingQueueState: (String) -> Unit = {}
    private val historyByParent = mutableMapOf<String, String>()
    // Parents awaiting a deletion notice. Insertion order sets the flush order, and an entry
    // leaves the set only once its notice is sent.
    internal val deletedParentChatIds = linkedSetOf<String>()
    // requestChatChange rejects any request whose parent chat id is listed here.
    internal val excludedParentChatIds = hashSetOf<String>()

    fun onPageReady(
        sender: (bridgeEvent: String, payload: JSONObject?, type: String) -> Boolean,
    ) {
        // This is set before any send, so it reads true even if the flush below fails.
        pageReady = true
        TutorChatHistoryLogger.logFlow(
            event = "h5_page_ready_received",
            detail = "scene=${scene.source}",
            direction = TutorChatHistoryLogger.Direction.H5_TO_NATIVE,
        )
        // Pending delete notifications are flushed once up front; a failure blocks this dispatch.
        val deletesSent = flushDeletedParents(sender)
        // deletesSent is captured once, so unlike the callback in requestChatChange this one never
        // retries the flush. After a failed flush, every attempt made through this callback
        // returns false.
        val canDispatchChatChange: (TutorChatStudyChatChangePayload) -> Boolean = { payload ->
            deletesSent && sendChatChange(payload, sender)
        }
        dispatcher.pending = true
        TutorChatHistoryLogger.logFlow("chat_page_ready")
        dispatcher.dispatch(canDispatchChatChange)
    }

    fun requestChatChange(
        parentChatId: String,
        localChatId: String?,
        sender: (bridgeEvent: String, payload: JSONObject?, type: String) -> Boolean,
    ): Boolean {
        // TAB accepts any parent id. SECONDARY needs a non-blank one, so SECONDARY with "  " is
        // rejected.
        val sceneMatches = when (scene) {
            TutorChatScene.TAB -> true
            TutorChatScene.SECONDARY -> parentChatId.isNotBlank()
        }
        val payload = TutorChatStudyChatChangePayload(parentChatId, localChatId)
        if (!sceneMatches || !payload.isEmpty ||
            excludedParentChatIds.contains(parentChatId)
        ) {
            TutorChatHistoryLogger.logKey(
                event = "chat_change_rejected",
                localChatId = localChatId,
                parentChatId = parentChatId,
                detail = "scene=${scene.source} reason=scene_or_payload",
                level = TutorChatHistoryLogger.KeyLevel.ERROR,
            )
            // A rejection returns false without touching the dispatcher or deletedParentChatIds.
            return false
        }
        TutorChatHistoryLogger.logFlow(
            event = "chat_change_requested",
            localChatId = localChatId,
            parentChatId = parentChatId,
            detail = "scene=${scene.source}",
        )
        pendingLocalChatId = localChatId
        // The deletion flush runs again on each dispatch attempt, so a notice that failed earlier
        // is retried. The chat change itself is sent only once the set is empty.
        val canDispatchChatChange: (TutorChatStudyChatChangePayload) -> Boolean = dispatch@ { queuedPayload ->
            if (!flushDeletedParents(sender)) return@dispatch false
            sendChatChange(queuedPayload, sender)
        }
        if (!payload.isEmpty) {
            TutorChatHistoryLogger.logKey(
                event = "chat_change_rejected",
                localChatId = payload.localChatId,
                parentChatId = payload.parentChatId,
                detail = "reason=invalid_payload",
                level = TutorChatHistoryLogger.KeyLevel.ERROR,
            )
            return false
        }
        // The accepted payload is stored on the dispatcher before dispatching. The callback sends
        // whatever payload the dispatcher passes to it.
        dispatcher.pendingPayload = payload
        TutorChatHistoryLogger.logFlow(
            event = "chat_change_state_updated",
            localChatId = payload.localChatId,
            parentChatId = payload.parentChatId,
            detail = "ready=${dispatcher.pending}",
        )
        return dispatcher.dispatch(canDispatchChatChange)
    }

    // Sends deletion notices oldest first and removes each one only after sender returns true.
    // Example: with {a, b}, a succeeds and is removed, then b fails, so false is returned and b
    // stays for the next call. An empty set returns true at once.
    internal fun flushDeletedParents(
        sender: (bridgeEvent: String, payload: JSONObject?, type: String) -> Boolean,
    ): Boolean {
        while (true) {
            val parentId = deletedParentChatIds.firstOrNull() ?: return true
            val payload = JSONObject()
                .put("type", "tutor_study_chat_deleted")
                .put("parent_chat_id", parentId)
            val ok = sender(
                "app.notifyPageRefresh",
                payload,
                "tutor_study_chat_deleted",
            )
            TutorChatHistoryLogger.logKey(
                if (ok) "chat_deleted_sent" else "chat_deleted_send_failed",
                parentChatId = parentId,
                level = if (ok) TutorChatHistoryLogger.KeyLevel.INFO else TutorChatHistoryLogger.KeyLevel.ERROR,
                direction = TutorChatHistoryLogger.Direction.NATIVE_TO_H5,
            )
            if (!ok) return false
            deletedParentChatIds.remove(parentId)
        }
    }

    private fun sendChatChange(
        payload: TutorChatStudyChatChangePayload,
        sender: (bridgeEvent: String, payload: JSONObject?, type: String) -> Boolean,
    ): Boolean {
        // local_chat_id is added only when it is non-null, so a parent-only change carries just
        // type and parent_chat_id.
        val messagePayload = JSONObject().apply {
            put("type", "tutor_study_chat_change")
            put("parent_chat_id", payload.parentChatId)
            payload.localChatId?.let { put("local_chat_id", it) }
        }
        val ok = sender(
            "app.notifyPageRefresh",
            messagePayload,
            "tutor_study_chat_change",
        )
        TutorChatHistoryLogger.logKey(
            if (ok) "chat_change_sent" else "chat_change_send_failed",
            localChatId = payload.localChatId,
            parentChatId = payload.parentChatId,
            detail = "scene=${scene.source}",
            level = if (ok) TutorChatHistoryLogger.KeyLevel.INFO else TutorChatHistoryLogger.KeyLevel.ERROR,
            direction = TutorChatHistoryLogger.Direction.NATIVE_TO_H5,
        )
        return ok
    }

    // Only logs the outcome of an H5 event sent elsewhere; sent is recorded here, not acted on.
    fun dispatchH5Event(
        eventName: String,
        reason: String,
        sent: Boolean,
    ) {
        TutorChatHistoryLogger.logFlow(
            event = "h5_event_dispatch",
            detail = "scene=${scene.source} bridge_event=$eventName type=$reason sent=$sent",
            direction = TutorChatHistoryLogger.Direction.NATIVE_TO_H5,
        )
    }

    companion object

}
