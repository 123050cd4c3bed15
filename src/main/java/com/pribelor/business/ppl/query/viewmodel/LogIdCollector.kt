/*
 * Records each log id from the requester as the view model's source id, prefixed with "logID: ".
 */
package com.pribelor.business.ppl.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LogIdCollector<T>(
    private val viewModel: QueryResultViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as String
        viewModel.setSourceId("logID: $value")
    }
}
