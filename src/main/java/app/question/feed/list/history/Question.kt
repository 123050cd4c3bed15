package app.question.feed.list.history

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION

/**
 * A row of the history list: an asked question, or a tutor's solution group (its groupSessionId
 * is the solution id; 0 for a plain question). Its status drives the row's label and whether it
 * can be removed; its refunds whether it still counts as premium.
 */
class Question(
    val questionId: Long,
    val groupSessionId: Long,
    val statusFormat: MODEL_QUESTION.StatusFormat?,
    val refunds: List<MODEL_QUESTION.TicketRefundRecord>?
) {
    /** The status under the name the list page reads it by. */
    val chatSession: MODEL_QUESTION.StatusFormat?
        get() = statusFormat

    companion object {
        fun fromQuestion(question: MODEL_QUESTION.Question) =
            Question(question.questionId, 0L, question.statusFormat, question.ticketRefundRecords)

        fun fromSolution(solution: PB_QUESTION.QuestionSolutionLite) =
            Question(solution.questionID, solution.solutionID, solution.statusFormat, solution.ticketRefundRecords)
    }
}
