/*
 * Pairs a question's protobuf metadata with extra solutions kept in a separate list.
 */
package com.pribelor.business.concurrent_solving.model

import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution

data class CyroTorQuestionExtra(
    val metadata: Question,
    val supplementalSolutions: List<Solution>,
)
