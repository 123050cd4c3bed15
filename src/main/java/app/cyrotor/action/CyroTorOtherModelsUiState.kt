/*
 * Immutable snapshot of model configs and three view flags; data-class copy() yields updated
 * states.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig

data class CyroTorOtherModelsUiState(
    val models: List<CyroTorProModelConfig>,
    val isWaitingForInitialPriorityModels: Boolean,
    val isExpanded: Boolean,
    val expandAfterPurchase: Boolean,
)
