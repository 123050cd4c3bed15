/*
 * Pairs a key point message with the id of the question it belongs to.
 */
package com.pribelor.business.fullpage.requester

import com.welsato.h.model_question.proto.MODEL_QUESTION.KeyPoint

data class KeyPointData(val keyPoint: KeyPoint, val questionId: String)
