/*
 * Filtering collector used by LoadTicketRefundFilter: each pair is forwarded only if its item's
 * questionId equals the activity's questionId, read at emit time; other pairs are dropped.
 */
package com.pribelor.business.solving.history

import app.business.main.module.refund.RefundItem
import kotlinx.coroutines.flow.FlowCollector

class LoadTicketRefundFilterCollector(
    val collector: FlowCollector<Pair<RefundItem, Int>>,
    val activity: HistoryDetailActivity
): FlowCollector<Pair<RefundItem, Int>> {

    override suspend fun emit(value: Pair<RefundItem, Int>) {
        if (value.first.questionId == activity.questionId) {
            collector.emit(value)
        }
    }

}
