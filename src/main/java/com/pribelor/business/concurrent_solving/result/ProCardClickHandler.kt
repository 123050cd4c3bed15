/*
 * A function object that turns a clicked pro model card into a SolvingEvent.ProCardClicked action
 * and sends it through reduce; the action carries the card model's key and the card's server
 * solution id.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorProModelCardUiState as ProCard
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardClickHandler(
    private val reduce: (ViewAction) -> Unit,
) : (ProCard) -> Unit {
    override fun invoke(card: ProCard) {
        reduce(SolvingEvent.ProCardClicked(card.model.modelKey, card.serverSolutionId))
    }
}
