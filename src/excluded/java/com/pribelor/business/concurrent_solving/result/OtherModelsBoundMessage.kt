/*
 * A deferred log message for the other-models item: each invoke builds text with the item's
 * loading flag, the state's waiting and expanded flags and the model keys.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.OtherModelsUiState

internal class OtherModelsBoundMessage(
    private val model: CyroTorOtherModelsFeedItem,
    private val state: OtherModelsUiState
) : () -> String {
    override fun invoke(): String {
        return "other models bound, loading=${model.loading}, waiting=${state.isWaitingForInitialPriorityModels}, expanded=${state.isExpanded}, models=${state.models.map { it.modelKey }}"
    }
}
