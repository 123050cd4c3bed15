package com.pribelor.business.concurrent_solving.model

import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * 反馈问题 id 候选：先 string id（非空白时），再 long id（大于 0 时）；未命中的位置为 null。
 */
internal fun Solution.feedbackQuestionIds(): Sequence<String?> = sequenceOf(
    questionIDStr?.takeIf { it.isNotBlank() },
    questionID.takeIf { it > 0L }?.toString(),
)
