/*
 * A function object that turns a pro model card into a SolvingEvent.RetryModel action carrying
 * only the card model's key, dispatched through reduce.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorProModelCardUiState as ProCard
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ProCardRetryHandler(
    private val reduce: (ViewAction) -> Unit,
) : (ProCard) -> Unit {
    override fun invoke(card: ProCard) {
        reduce(SolvingEvent.RetryModel(card.model.modelKey))
    }
}
