/*
 * Clears the otherModels flag for waiting on initial priority models once no unskipped card is
 * still pending. If otherModels is null, the flag is already off, or a card is still pending, the
 * state comes back unchanged.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus

internal fun ProListUiState.resetPendingProCards(): ProListUiState {
    val baseOtherModels = otherModels ?: return this
    if (!baseOtherModels.isWaitingForInitialPriorityModels) {
        return this
    }
    // Skipped cards never hold the flag on, and neither does a card in any other status.
    val hasPendingCards = cards.any { card ->
        !card.model.isSkipped && card.status in setOf(
            CyroTorProCardStatus.PENDING,
            CyroTorProCardStatus.WAITING_NORMAL,
            CyroTorProCardStatus.LOADING
        )
    }
    if (hasPendingCards) {
        return this
    }
    return copy(
        otherModels = baseOtherModels.copy(
            isWaitingForInitialPriorityModels = false
        )
    )
}
