/*
 * Each emission must be a Boolean. It triggers onLiveTutorStatusChanged, and the value itself is
 * not used.
 */
package com.pribelor.business.fullpage.query.viewmodel

/**
 * LiveTutor状态收集器2
 * 用于收集LiveTutor状态变化
 */
internal class LiveTutorStatusCollector2<T>(
    private val viewModel: QueryResultViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        viewModel.onLiveTutorStatusChanged()
    }
}
