/*
 * Each emitted Boolean, whatever its value, triggers viewModel.requestLiveTutorStatus().
 */
package com.pribelor.business.ppl.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class LiveTutorStatusAltCollector<T>(
    private val viewModel: QueryResultViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val success = value as Boolean
        viewModel.requestLiveTutorStatus()
    }
}
