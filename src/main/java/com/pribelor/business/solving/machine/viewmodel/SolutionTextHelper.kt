package com.pribelor.business.solving.machine.viewmodel

import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.welsato.h.question.proto.PB_QUESTION

/** Tells the solving page's text answers from the blocks around them, for its tracking. */
object SolutionTextHelper {

    fun hasAnswerContent(solution: PB_QUESTION.Solution): Boolean = CyroTorSolutionUtils.hasAnswerContent(solution)

    /** An answer block with answer text or sub-answers; the page's other blocks (ads) carry none. */
    fun isNonAdAnswer(answer: PB_QUESTION.AnswerExt?): Boolean =
        !answer?.answer?.answerText.isNullOrBlank() || !answer?.subQuestionAnswers.isNullOrEmpty()
}
