package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * questionId and extraStatus are required; question and cymemexSolution may be null.
 */
data class CyroTorHistorySnapshot(
    val questionId: String,
    val question: Question?,
    val cymemexSolution: Solution?,
    val extraStatus: CyroTorHistoryExtraStatus
)
