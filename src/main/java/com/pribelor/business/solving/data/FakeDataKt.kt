/*
 * Builds, on first access only, a Solution holding one empty AnswerExt, solutionType -1,
 * tabNameType 3 and a default StatusFormat.
 */
package com.pribelor.business.solving.data

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION

val mockAgentSolution: PB_QUESTION.Solution by lazy {
    PB_QUESTION.Solution().apply {
        answerExts = listOf(PB_QUESTION.AnswerExt())
        solutionType = -1
        tabNameType = 3
        statusFormat = MODEL_QUESTION.StatusFormat()
    }
}
