package app.business.solving.history.refund

import app.question.feed.list.history.Question
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Ticket refunds of history rows: a row asked with a ticket stays premium until its refund is
 * received; refund changes arrive keyed by the question or solution group id.
 */
object QuestionUtils {
    private val dataChange = MutableSharedFlow<Pair<Long, Boolean>>(extraBufferCapacity = 16)

    fun getDataChangeFlow(): SharedFlow<Pair<Long, Boolean>> = dataChange

    fun isQuestionOrSolutionGroup(question: Question, id: Long): Boolean =
        question.questionId == id || question.groupSessionId != 0L && question.groupSessionId == id

    fun isPremium(question: Question): Boolean = question.refunds.orEmpty().none { it.isGet == 1L }

    @Suppress("UNUSED_PARAMETER")
    fun isPremium(question: Question, id: Long): Boolean = isPremium(question)
}
