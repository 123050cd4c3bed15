/*
 * Either a new local chat, possibly already bound to a parent chat id, or an existing history
 * chat.
 */
package com.pribelor.business.glivetutor.tutorchat.history

/** 当前对话目标：新对话或已有的历史对话。 */
sealed interface ChatTarget {
    data class NewChat(
        val localChatId: String,
        val boundParentChatId: String?,
        val messageSendStarted: Boolean
    ) : ChatTarget

    data class History(val parentChatId: String) : ChatTarget
}
