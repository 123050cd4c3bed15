package com.pribelor.business.concurrent_solving.requester

/**
 * The question, solution and answer a solution subscription is keyed by; 0 stands for an unknown
 * answer.
 */
data class QuestionIdentity(
    val questionId: Long,
    val solutionId: Long,
    val answerId: Long,
)
