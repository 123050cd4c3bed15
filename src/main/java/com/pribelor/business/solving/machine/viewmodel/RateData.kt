/*
 * Carries the rating context that LiveAnswerViewModel builds from an answer and serializes into
 * the rating widget.
 */
package com.pribelor.business.solving.machine.viewmodel

import androidx.annotation.Keep
import com.welsato.h.question.proto.PB_QUESTION.AnswerRateInfo

@Keep
data class RateData(
    val rateInfo: AnswerRateInfo?,
    val solutionID: Long?,
    val questionID: Long?,
    val classRoomID: Long?,
    val answerID: Long?,
)
