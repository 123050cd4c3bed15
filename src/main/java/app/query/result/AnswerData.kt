/*
 * Holds one question's answer state: its id and type, the selected answer, a streamed solve chunk,
 * the chat and solution message lists, the OCR subject and key point. It also keeps two separate
 * status values. The nested merger turns the tutor status and the handwritten status into one
 * status, using the rule for the handwriting solution type in the A/B config.
 */
package app.query.result

import com.pribelor.business.ppl.query.uilayer.contract.TutorAnswerStatus
import com.pribelor.business.ppl.requester.KeyPointData
import com.pribelor.business.ppl.requester.QuestionTypeData
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.service.ppl.PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType
import oblelia.PPLServiceProxy

data class AnswerData(

    val questionId: Long = 0,

    val questionType: QuestionTypeData? = null,

    val curAnswer: AnswerWrapper? = null,

    val chunk: SOLVE_EVENT.Chunk? = null,

    val msgList: List<PB_EI_CHAT.ChatMessage>? = null,

    val solutionMessageList: List<PB_QUESTION.SolutionMessage>? = null,

    val ocrSubject: String? = null,

    val subjectType: Int? = 0,

    val keyPoint: KeyPointData? = null,

    val transEvent: String = "",

    val tutorAnswerStatus: TutorAnswerStatus = TutorAnswerStatus.NONE,

    val handWrittenAnswerStatus: TutorAnswerStatus = TutorAnswerStatus.NONE
) {

    object AnswerStatusMerger {
        // Under the V1 handwriting solution, a finished handwritten answer replaces a pending tutor answer.
        fun merge(
            tutorAnswerStatus: TutorAnswerStatus,
            handWrittenAnswerStatus: TutorAnswerStatus
        ): TutorAnswerStatus {
            // The config is read again on every call, so the same inputs can merge differently if
            // the config changes. This `when` is a returned expression with no else branch, so
            // adding a solution type means adding a branch here.
            return when (PPLServiceProxy.getABConfig().handWritingSolutionConfig.type) {
                // V0 ignores the handwritten status entirely.
                HandWritingSolutionType.V0 -> tutorAnswerStatus
                HandWritingSolutionType.V1 -> when (tutorAnswerStatus) {
                    TutorAnswerStatus.TODO -> when (handWrittenAnswerStatus) {
                        TutorAnswerStatus.DONE -> handWrittenAnswerStatus
                        else -> tutorAnswerStatus
                    }
                    else -> tutorAnswerStatus
                }
            }
        }
    }

}
