package com.pribelor.business.glivetutor.tutorchat.history

/** 删除历史对话的结果。 */
data class TutorChatHistoryDeleteOutcome(
    val generation: Long,
    val parentChatId: String,
    val success: Boolean,
    val notifyFrontend: Boolean
)
