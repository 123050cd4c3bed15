/*
 * Keeps unsent chat-input drafts per question for the one session named in currentSessionId; other
 * sessions read an empty draft and their saves are dropped.
 */
package com.pribelor.business.quiz.detail

import app.chatinput.config.ChatInputDraft

internal class DraftStore {

    var currentSessionId: String? = null
    /**
     * Keys are question IDs alone; changing currentSessionId does not clear them.
     */
    val drafts = mutableMapOf<String, ChatInputDraft>()

    fun getDraft(quizSessionID: String, questionID: String): ChatInputDraft {
        if (currentSessionId != quizSessionID) {
            return ChatInputDraft("")
        }
        return drafts[questionID] ?: ChatInputDraft("")
    }

    fun saveDraft(draft: ChatInputDraft, quizSessionID: String, questionID: String) {
        if (currentSessionId != quizSessionID) {
            return
        }
        drafts[questionID] = draft
    }
}
