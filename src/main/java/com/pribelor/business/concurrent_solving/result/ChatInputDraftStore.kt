/*
 * Holds one draft state for each chat input session in the set given at construction. Every read
 * and write goes through getDraftState, which throws IllegalArgumentException for any other
 * session. New and reset states start with the free-dialogue entrance source. Each update replaces
 * the stored state with a copy instead of changing it in place.
 */
package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputDraft

internal class ChatInputDraftStore(sessions: Set<CyroTorChatInputSession>) {
    private val entranceSource = "free_dialogue_entrance"
    private val draftsBySession: MutableMap<CyroTorChatInputSession, ChatDraftState> =
        sessions.associateWith {
            ChatDraftState(
                source = entranceSource,
            )
        }.toMutableMap()

    fun getDraftState(session: CyroTorChatInputSession): ChatDraftState {
        return draftsBySession[session]
            ?: throw IllegalArgumentException("unsupported chat input session: $session")
    }

    fun saveDraft(session: CyroTorChatInputSession, draft: ChatInputDraft) {
        val currentState = getDraftState(session)
        draftsBySession[session] = currentState.copy(draft = draft)
    }

    fun setDraftSource(session: CyroTorChatInputSession, source: String?) {
        val currentState = getDraftState(session)
        draftsBySession[session] = currentState.copy(source = source)
    }

    fun resetDraft(session: CyroTorChatInputSession) {
        // The result is discarded, but the call still throws for an unknown session, so such a
        // session is never added to the map.
        getDraftState(session)
        draftsBySession[session] = ChatDraftState(
            draft = ChatInputDraft(""),
            source = entranceSource,
        )
    }
}
