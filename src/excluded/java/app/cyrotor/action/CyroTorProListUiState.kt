package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig2

/**
 * Every field has a default, so a no-argument instance is the empty, idle, non-deferred starting
 * state.
 */
public data class CyroTorProListUiState(
    val activeModels: List<CyroTorProModelConfig2> = emptyList(),
    val historicalModels: List<CyroTorProModelConfig2> = emptyList(),
    val cards: List<CyroTorProModelCardUiState> = emptyList(),
    val otherModels: OtherModelsUiState? = null,
    val presentation: ProPresentation = ProPresentation.Idle,
    val deferAllModels: Boolean = false,
)
