/*
 * Pairs a Pro model config with whether the card is detailed.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig

internal data class CyroTorFakeProCardUiState(
    val model: CyroTorProModelConfig,
    val isDetailed: Boolean,
)
