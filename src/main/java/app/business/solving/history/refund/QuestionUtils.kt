package app.business.solving.history.refund

import app.question.feed.list.history.Question
import com.pribelor.business.solving.refund.TicketRefund
import com.welsato.h.model_question.proto.MODEL_QUESTION
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Ticket refunds of history rows: a row asked with a ticket stays premium until its refund is
 * received; refund changes arrive keyed by the question or solution group id.
 */
object QuestionUtils {
    private val dataChange = MutableSharedFlow<Pair<Long, Boolean>>(extraBufferCapacity = 16)

    fun getDataChangeFlow(): SharedFlow<Pair<Long, Boolean>> = dataChange

    private val ticketRefunds = ConcurrentHashMap<Long, TicketRefund>()
    private val ticketRefundChange = MutableSharedFlow<Pair<TicketRefund, Int>>(extraBufferCapacity = 16)

    /**
     * Keeps the refunds of a question a page shows; a change from what was kept before goes to
     * [ticketRefundFlow] (with 0: the ticket count is not known here).
     */
    fun registerQuestion(question: MODEL_QUESTION.Question) {
        val records = question.ticketRefundRecords.orEmpty()
        val refund = TicketRefund(question.questionId, records.size, records.count { it.isGet != 1L })
        val old = ticketRefunds.put(question.questionId, refund)
        if (old != null && old != refund) {
            ticketRefundChange.tryEmit(refund to 0)
        }
    }

    fun getTicketRefund(questionId: Long): TicketRefund? = ticketRefunds[questionId]

    /** Refund changes of the kept questions, each with the tickets held after it (0 when unknown). */
    fun ticketRefundFlow(): SharedFlow<Pair<TicketRefund, Int>> = ticketRefundChange

    fun isQuestionOrSolutionGroup(question: Question, id: Long): Boolean =
        question.questionId == id || question.groupSessionId != 0L && question.groupSessionId == id

    fun isPremium(question: Question): Boolean = question.refunds.orEmpty().none { it.isGet == 1L }

    @Suppress("UNUSED_PARAMETER")
    fun isPremium(question: Question, id: Long): Boolean = isPremium(question)
}
