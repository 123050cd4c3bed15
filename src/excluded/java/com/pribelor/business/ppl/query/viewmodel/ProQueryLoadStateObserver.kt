/*
 * Turns the pro query loader's LiveData load state into a flow and passes each value to
 * ProQueryLoadStateCollector.
 */
package com.pribelor.business.ppl.query.viewmodel

import androidx.lifecycle.asFlow

/**
 * 监听query加载状态的流
 */
internal suspend fun QueryResultViewModel.observeProQueryLoadState() {
    val requester = requester
    requester.proQueryLoader.loadState.asFlow().collect(ProQueryLoadStateCollector(this))
}
