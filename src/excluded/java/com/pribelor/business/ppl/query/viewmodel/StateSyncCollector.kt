/*
 * Copies only modelStageState from each emitted QueryResultState into modelStageFlow's value.
 * update keeps that value's other fields unchanged.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.query.result.QueryResultState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StateSyncCollector(
    val viewModel: QueryResultViewModel
) : FlowCollector<QueryResultState> {
    override suspend fun emit(value: QueryResultState) {
        viewModel.modelStageFlow.update { it.copy(modelStageState = value.modelStageState) }
    }
}
