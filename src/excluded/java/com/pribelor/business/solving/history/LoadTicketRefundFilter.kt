/*
 * Wraps a flow of refund items paired with an integer so that collecting it only passes on pairs
 * whose item's question id matches the activity's.
 */
package com.pribelor.business.solving.history

import app.business.main.module.refund.RefundItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadTicketRefundFilter(
    val flow: Flow<Pair<RefundItem, Int>>,
    val activity: HistoryDetailActivity
): Flow<Pair<RefundItem, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<RefundItem, Int>>) {
        flow.collect(
            LoadTicketRefundFilterCollector(collector, activity)
        )
    }
}
