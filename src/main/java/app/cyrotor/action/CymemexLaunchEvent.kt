/*
 * A sealed set of launch outcomes, so a when over CymemexLaunchEvent can cover every case without
 * an else branch.
 */
package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution

internal sealed interface CymemexLaunchEvent {
    /**
     * questionId is always present, even when the Question payload is null.
     */
    data class QuestionKnown(
        val questionId: String,
        val question: Question?
    ) : CymemexLaunchEvent

    /**
     * Unlike QuestionKnown, carries a non-null Question and no id.
     */
    data class StemChanged(
        val question: Question
    ) : CymemexLaunchEvent

    data class Started(
        val questionId: String,
        val solutionId: String,
        val solution: Solution?
    ) : CymemexLaunchEvent

    /**
     * Carries only the request failure, with no question or solution ids.
     */
    data class Failed(
        val failure: CymemexRequestFailure
    ) : CymemexLaunchEvent
}
