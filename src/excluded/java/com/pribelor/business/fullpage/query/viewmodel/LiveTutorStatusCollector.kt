/*
 * Calls onLiveTutorStatusChanged on each emission. The value is only checked to be a Boolean, so
 * any other type throws.
 */
package com.pribelor.business.fullpage.query.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * LiveTutor状态收集器
 * 用于收集LiveTutor状态变化
 */
internal class LiveTutorStatusCollector<T>(
    private val viewModel: QueryResultViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        viewModel.onLiveTutorStatusChanged()
    }
}
