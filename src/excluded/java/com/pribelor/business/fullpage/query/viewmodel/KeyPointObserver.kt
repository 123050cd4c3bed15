/*
 * Turns the status holder's key point LiveData into a flow and passes each value to a
 * KeyPointCollector.
 */
package com.pribelor.business.fullpage.query.viewmodel

import androidx.lifecycle.asFlow

/**
 * 关键点观察器
 * 用于观察关键点数据变化
 */
internal class KeyPointObserver(
    private val model: QueryResultViewModel
) {

    suspend fun observe() {
        model.statusHolder.keyPointLiveData.asFlow().collect(KeyPointCollector(model))
    }
}
