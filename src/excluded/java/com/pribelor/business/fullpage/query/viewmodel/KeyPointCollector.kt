/*
 * Copies each emitted KeyPointData into answerData.keyPointData of innerUiState, replacing the
 * previous value.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.requester.KeyPointData
import kotlinx.coroutines.flow.update

/**
 * 关键点收集器
 * 用于收集关键点数据并更新UI状态
 */
internal class KeyPointCollector<T>(
    private val viewModel: QueryResultViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a KeyPointData makes this cast throw.
        val keyPointData = value as KeyPointData
        viewModel.innerUiState.update {
            it.copy(
                answerData = it.answerData.copy(
                    keyPointData = keyPointData
                )
            )
        }
    }
}
