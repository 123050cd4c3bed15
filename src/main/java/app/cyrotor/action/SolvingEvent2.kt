package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Sealed, so a when over these events needs no else branch.
 */
internal sealed interface SolvingEvent2 {
    data class QuestionKnown(
        val questionId: String,
        val question: Question?
    ) : SolvingEvent2

    /**
     * Here the question is never null, unlike in QuestionKnown.
     */
    data class StemChanged(
        val question: Question
    ) : SolvingEvent2

    data class Started(
        val questionId: String,
        val solutionId: String,
        val solution: Solution?
    ) : SolvingEvent2

    data class Failed(
        val failure: CymemexRequestFailure
    ) : SolvingEvent2
}
