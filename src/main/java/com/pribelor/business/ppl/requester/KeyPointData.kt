/*
 * Pairs a key point with the ID of the question it belongs to.
 */
package com.pribelor.business.ppl.requester

import com.welsato.h.model_question.proto.MODEL_QUESTION.KeyPoint

data class KeyPointData(
    val keyPoint: KeyPoint,
    val questionId: String
)
