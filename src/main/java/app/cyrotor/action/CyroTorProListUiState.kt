/*
 * Immutable state for a list of model cards: active and historical model configs, per-model cards
 * and an optional other-models section.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig

/**
 * Every field has a default, so a no-argument instance is empty and Idle, with deferAllModels
 * false.
 */
internal data class CyroTorProListUiState(
    val activeModels: List<CyroTorProModelConfig> = emptyList(),
    val historicalModels: List<CyroTorProModelConfig> = emptyList(),
    val cards: List<CyroTorProModelCardUiState> = emptyList(),
    val otherModels: CyroTorOtherModelsUiState? = null,
    val presentation: ProPresentation = ProPresentation.Idle,
    val deferAllModels: Boolean = false,
)
