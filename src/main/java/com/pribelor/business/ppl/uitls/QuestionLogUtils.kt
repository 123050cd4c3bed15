package com.pribelor.business.ppl.uitls

import com.pribelor.common.business.solve.logSolvingEventDefault
import com.welsato.h.question.proto.PB_QUESTION

/** Logs a step of a question's stream with the question's id. */
object QuestionLogUtils {
    fun logQuestionEvent(question: PB_QUESTION.Question, event: String, tag: String) {
        logSolvingEventDefault("$event questionID=${question.questionId}", tag)
    }
}
