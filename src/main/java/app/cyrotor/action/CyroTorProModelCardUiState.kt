/*
 * Immutable state of one model's card: its config and status, plus optional identifiers, answer
 * preview, error message and loading step.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig

/**
 * Only model and status are required; a new card has no identifiers, preview or error, and starts
 * at PROBLEM_ANALYSIS.
 */
public data class CyroTorProModelCardUiState(
    val model: CyroTorProModelConfig,
    val status: CyroTorProCardStatus,
    val localRequestId: String? = null,
    val serverSolutionId: String? = null,
    val answerPreview: CyroTorProAnswerPreview? = null,
    val errorMessage: String? = null,
    val loadingStep: CyroTorProLoadingStep = CyroTorProLoadingStep.PROBLEM_ANALYSIS,
)
