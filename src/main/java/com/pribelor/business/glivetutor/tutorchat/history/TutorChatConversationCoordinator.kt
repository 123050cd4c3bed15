/*
 * Tracks what a tutor chat screen targets: either a local new chat or a chosen history chat
 * identified by a parent chat id. startNewChat creates or reuses a local draft. bindParentChat
 * links that draft to a parent id, and markMessageSending flags that sending began; both clear the
 * draft's reuse slot. migrateSelectionToHistory turns a bound draft into a History target once its
 * parent shows in the visible list. removeChatsForParent records the parent as deleted and drops
 * its bound drafts, and resetState wipes all state.
 */
package com.pribelor.business.glivetutor.tutorchat.history

class TutorChatConversationCoordinator(
    private val scope: String,
    private val localIdFactory: () -> String,
) {
    /**
     * Returned by selectHistory, bindParentChat and markMessageSending; logUpdate derives the log
     * level from it.
     */
    enum class UpdateResult {
        UPDATED,
        NO_OP,
        INVALID_ARGUMENT,
        UNKNOWN_LOCAL_CHAT_ID,
        LOCAL_ALREADY_BOUND,
        PARENT_ALREADY_BOUND,
    }

    /**
     * Insertion-ordered drafts keyed by local id; entries outlive binding and sending, and leave
     * only through removeChatsForParent or resetState.
     */
    private val newChatStates = linkedMapOf<String, ChatTarget.NewChat>()
    /**
     * Parent ids given to removeChatsForParent; selectHistory and bindParentChat refuse them until
     * resetState clears this set.
     */
    private val deletedParentChatIds = hashSetOf<String>()

    var currentState: ChatTarget? = null
        private set

    /**
     * The one draft startNewChat may hand out again; set to null once that draft is bound or
     * starts sending.
     */
    var currentLocalChatId: String? = null
        private set

    fun startNewChat(source: TutorChatNewChatSource): ChatTarget.NewChat {
        // Two calls with nothing bound or sent in between return the same local id, even if a
        // history chat was selected between them.
        val reusableNewChat = currentLocalChatId?.let(newChatStates::get)
        if (reusableNewChat != null &&
            !reusableNewChat.messageSendStarted &&
            reusableNewChat.boundParentChatId == null
        ) {
            currentState = reusableNewChat
            TutorChatHistoryLogger.logKey(
                event = "new_chat_reused",
                localChatId = reusableNewChat.localChatId,
                detail = "scope=$scope source=${source.value}",
            )
            return reusableNewChat
        }

        // A blank id from the factory throws IllegalArgumentException before any state changes.
        val localChatId = localIdFactory().requireValue("local chat id")
        val newChatState = ChatTarget.NewChat(
            localChatId = localChatId,
            boundParentChatId = null,
            messageSendStarted = false,
        )
        newChatStates[localChatId] = newChatState
        currentLocalChatId = localChatId
        currentState = newChatState
        TutorChatHistoryLogger.logKey(
            event = "new_chat_created",
            localChatId = localChatId,
            detail = "scope=$scope source=${source.value}",
        )
        return newChatState
    }

    fun selectHistory(parentChatId: String): UpdateResult {
        // Leaves currentLocalChatId alone, so a later startNewChat can return to the earlier
        // unused draft.
        if (parentChatId.isBlank() || deletedParentChatIds.contains(parentChatId)) {
            return UpdateResult.INVALID_ARGUMENT
        }
        currentState = ChatTarget.History(parentChatId = parentChatId)
        TutorChatHistoryLogger.logKey(
            event = "history_selected",
            parentChatId = parentChatId,
            detail = "scope=$scope",
        )
        return UpdateResult.UPDATED
    }

    fun bindParentChat(localChatId: String, parentChatId: String): UpdateResult {
        // A deleted parent is refused before the blank check and, unlike the other failures,
        // without a log entry.
        if (deletedParentChatIds.contains(parentChatId)) {
            return UpdateResult.INVALID_ARGUMENT
        }
        if (localChatId.isBlank() || parentChatId.isBlank()) {
            return logUpdate(
                event = "parent_chat_bound",
                localChatId = localChatId,
                parentChatId = parentChatId,
                result = UpdateResult.INVALID_ARGUMENT,
            )
        }

        val state = newChatStates[localChatId]
            ?: return logUpdate(
                event = "parent_chat_bound",
                localChatId = localChatId,
                parentChatId = parentChatId,
                result = UpdateResult.UNKNOWN_LOCAL_CHAT_ID,
            )
        // A repeated bind of the same pair counts as a retry: the draft is still marked as
        // sending, which logs its own event, and NO_OP is returned.
        if (state.boundParentChatId == parentChatId) {
            markMessageSending(localChatId)
            return logUpdate(
                event = "parent_chat_bound",
                localChatId = localChatId,
                parentChatId = parentChatId,
                result = UpdateResult.NO_OP,
            )
        }
        if (state.boundParentChatId != null) {
            return logUpdate(
                event = "parent_chat_bound",
                localChatId = localChatId,
                parentChatId = parentChatId,
                result = UpdateResult.LOCAL_ALREADY_BOUND,
            )
        }
        // One parent id may be bound to at most one local chat, e.g. binding L2 to p1 fails while
        // L1 holds p1.
        if (newChatStates.values.any { otherState ->
                otherState.localChatId != localChatId && otherState.boundParentChatId == parentChatId
            }
        ) {
            return logUpdate(
                event = "parent_chat_bound",
                localChatId = localChatId,
                parentChatId = parentChatId,
                result = UpdateResult.PARENT_ALREADY_BOUND,
            )
        }

        val updatedState = state.copy(boundParentChatId = parentChatId)
        newChatStates[localChatId] = updatedState
        if (currentLocalChatId == localChatId) {
            currentLocalChatId = null
        }
        // Local copy allows the smart cast; the target is replaced only if it still shows this
        // draft, so a chosen history chat stays put.
        val currentState = currentState
        if (currentState is ChatTarget.NewChat && currentState.localChatId == localChatId) {
            this.currentState = updatedState
        }
        return logUpdate(
            event = "parent_chat_bound",
            localChatId = localChatId,
            parentChatId = parentChatId,
            result = UpdateResult.UPDATED,
        )
    }

    fun removeChatsForParent(parentChatId: String): Boolean {
        // Computed before anything is removed: true when the shown target, history or bound draft,
        // belongs to the deleted parent.
        val removedCurrent = when (val state = currentState) {
            is ChatTarget.History -> state.parentChatId == parentChatId
            is ChatTarget.NewChat -> state.boundParentChatId == parentChatId
            null -> false
        }
        deletedParentChatIds += parentChatId

        // Only drafts bound to this parent go; unbound drafts and drafts bound elsewhere remain.
        val removedLocalChatIds = newChatStates.values
            .filter { it.boundParentChatId == parentChatId }
            .map { it.localChatId }
        removedLocalChatIds.forEach(newChatStates::remove)
        if (currentLocalChatId in removedLocalChatIds) {
            currentLocalChatId = null
        }

        // The screen falls back to a new chat, which may be the still-unused draft in
        // currentLocalChatId rather than a fresh one.
        if (removedCurrent) {
            startNewChat(TutorChatNewChatSource.DELETE_CURRENT)
        }
        return removedCurrent
    }

    fun markMessageSending(localChatId: String): UpdateResult {
        val state = newChatStates[localChatId]
            ?: return logUpdate(
                event = "message_send_started",
                localChatId = localChatId,
                parentChatId = null,
                result = UpdateResult.UNKNOWN_LOCAL_CHAT_ID,
            )
        // A draft flags sending only once; further calls change nothing and return NO_OP.
        if (state.messageSendStarted) {
            return logUpdate(
                event = "message_send_started",
                localChatId = localChatId,
                parentChatId = state.boundParentChatId,
                result = UpdateResult.NO_OP,
            )
        }

        val startedState = state.copy(messageSendStarted = true)
        newChatStates[localChatId] = startedState
        if (currentLocalChatId == localChatId) {
            currentLocalChatId = null
        }
        val currentState = currentState
        if (currentState is ChatTarget.NewChat && currentState.localChatId == localChatId) {
            this.currentState = startedState
        }
        return logUpdate(
            event = "message_send_started",
            localChatId = localChatId,
            parentChatId = startedState.boundParentChatId,
            result = UpdateResult.UPDATED,
        )
    }

    fun migrateSelectionToHistory(visibleParentChatIds: Set<String>) {
        // Only a bound draft moves: bound to p1 with {p1, p2} visible it becomes History(p1); with
        // {p2} it stays a draft until a later call.
        val state = currentState as? ChatTarget.NewChat ?: return
        val parentChatId = state.boundParentChatId ?: return
        if (!visibleParentChatIds.contains(parentChatId)) return
        currentState = ChatTarget.History(parentChatId = parentChatId)
        TutorChatHistoryLogger.logKey(
            event = "selection_migrated",
            localChatId = state.localChatId,
            parentChatId = parentChatId,
            detail = "scope=$scope",
        )
    }

    fun resetState() {
        // Logged before clearing so local_count reports how many drafts were dropped.
        TutorChatHistoryLogger.logFlow(
            event = "conversation_state_reset",
            detail = "scope=$scope local_count=${newChatStates.size}",
        )
        newChatStates.clear()
        deletedParentChatIds.clear()
        currentLocalChatId = null
        currentState = null
    }

    private fun logUpdate(
        event: String,
        localChatId: String?,
        parentChatId: String?,
        result: UpdateResult,
    ): UpdateResult {
        // Conflicts and bad input log as ERROR, an unknown local id as WARN, UPDATED and NO_OP as
        // INFO.
        val level = when (result) {
            UpdateResult.INVALID_ARGUMENT,
            UpdateResult.LOCAL_ALREADY_BOUND,
            UpdateResult.PARENT_ALREADY_BOUND -> TutorChatHistoryLogger.KeyLevel.ERROR

            UpdateResult.UNKNOWN_LOCAL_CHAT_ID -> TutorChatHistoryLogger.KeyLevel.WARN
            UpdateResult.UPDATED,
            UpdateResult.NO_OP -> TutorChatHistoryLogger.KeyLevel.INFO
        }
        // Summary reads the target after any update, e.g. "new:started=true:bound=false" just
        // after markMessageSending on an unbound draft.
        val currentSummary = when (val state = currentState) {
            is ChatTarget.History -> "history"
            is ChatTarget.NewChat -> {
                "new:started=${state.messageSendStarted}:bound=${state.boundParentChatId != null}"
            }
            null -> "none"
        }
        TutorChatHistoryLogger.logKey(
            event = event,
            localChatId = localChatId,
            parentChatId = parentChatId,
            detail = "scope=$scope result=$result current=$currentSummary",
            level = level,
        )
        return result
    }

    /**
     * Returns the string unchanged when non-blank, so it can sit inline in an assignment.
     */
    private fun String.requireValue(name: String): String {
        require(isNotBlank()) { "$name must not be blank" }
        return this
    }
}
