/*
 * Forwards each emitted log ID, null included, to the view model's d method with a "logID:"
 * prefix.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LogIdCollector(
    val viewModel: QueryResultViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel.d("logID: $value")
    }
}
