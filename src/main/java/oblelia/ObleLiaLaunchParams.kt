package oblelia

import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import com.ss.android.service.ppl.ObleLiaEvent

/**
 * PPL ObleLia 入口参数。
 */
data class ObleLiaLaunchParams(
    val chatEvent: ObleLiaEvent,
    val questionId: String? = null,
    val solutionId: String? = null,
    val answerId: String? = null,
    val sourcePage: String? = null,
    val solutionType: String? = null,
    val recommendQuestion: RecomQuestions? = null,
    val explainText: String? = null,
    val refText: String? = null,
    val subjectType: Int? = null,
    val pageType: String? = "solvingResult",
    val scene: String? = null,
    val modelType: String? = null,
    val selectAskKey: String? = null,
    val proPackSolveModels: List<SolveModel> = emptyList(),
    val allSolveModels: List<SolveModel> = emptyList(),
    val supportsImageAttachment: Boolean = false,
    val inputSubmitTracked: Boolean = false,
    val serverShortcuts: List<ShortCutState.ShortCut>? = null
)
