package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig2

/**
 * Data class equality compares the model list and all three flags together.
 */
data class CyroTorOtherModelsUiState(
    val models: List<CyroTorProModelConfig2>,
    val isWaitingForInitialPriorityModels: Boolean,
    val isExpanded: Boolean,
    val expandAfterPurchase: Boolean,
)
