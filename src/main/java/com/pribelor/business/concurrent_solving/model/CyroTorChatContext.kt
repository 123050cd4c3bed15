package com.pribelor.business.concurrent_solving.model

/**
 * 并发解题 chat 上下文。
 */
data class CyroTorChatContext(
    val scene: CyroTorChatScene,
    val questionId: String,
    val solutionId: String?,
    val answerId: String?,
    val solutionType: String?,
    val subjectType: Int?,
    val modelKey: String
)
