package com.pribelor.business.concurrent_solving.requester

/**
 * 普通答案增量的解析结果。
 */
internal data class CyroTorNormalAccumulation(
    val update: CyroTorNormalAnswerUpdate? = null,
    val chunkSolutionId: String? = null,
    val hasNonEmptyChunk: Boolean = false,
    val hasDoneChunk: Boolean = false,
    val isPureContentChunk: Boolean = false,
)
