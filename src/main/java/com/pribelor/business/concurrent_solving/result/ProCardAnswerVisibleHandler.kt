/*
 * Reports a pro model card answer as visible only when the card carries both a local request id
 * and a server solution id.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorProModelCardUiState as ProModelCardUiState
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardAnswerVisibleHandler(
    private val reduce: (ViewAction) -> Unit,
) : (ProModelCardUiState) -> Unit {
    override fun invoke(card: ProModelCardUiState) {
        val localRequestId = card.localRequestId
        val solutionId = card.serverSolutionId
        // A null or blank id drops the event, so a card with a local request id but a null
        // solution id sends nothing.
        if (!localRequestId.isNullOrBlank() &&
            !solutionId.isNullOrBlank()
        ) {
            reduce(
                SolvingEvent.ProAnswerVisible(
                    modelKey = card.model.modelKey,
                    localRequestId = localRequestId,
                    solutionId = solutionId,
                ),
            )
        }
    }
}
