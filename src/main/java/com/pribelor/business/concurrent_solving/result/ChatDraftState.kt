package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputDraft

/** One chat input session's kept draft and the entry it came from (sent on as the chat's scene). */
internal data class ChatDraftState(
    val draft: ChatInputDraft = ChatInputDraft(""),
    val source: String?,
)
