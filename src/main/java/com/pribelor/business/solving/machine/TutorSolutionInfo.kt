package com.pribelor.business.solving.machine

import com.welsato.h.model_question.proto.MODEL_QUESTION

/** The question's first tutor solution, as the page's tutor entrance needs it. */
data class TutorSolutionInfo(
    val solutionId: Long,
    val statusEndTime: Long,
    val inProgress: Boolean,
    val hasRefund: Boolean,
    val exampleTag: String,
    val userOperationGuide: MODEL_QUESTION.UserOperationGuide?
)
