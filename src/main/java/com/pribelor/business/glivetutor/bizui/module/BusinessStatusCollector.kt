/*
 * Collects business status pairs from a flow and logs each one. Unless the base module classes a
 * pair as loading, it forwards the pair's second element to the teach module as a BizState.
 */
package com.pribelor.business.glivetutor.bizui.module

import bizstate.BizState
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * business status change collector.
 */
class BusinessStatusCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Pair throws ClassCastException here.
        val p = value as Pair<*, *>
        AppLogger.info("tutor teach module received business status change: $p")
        if (ElsaZoTutorBaseModule.isLoadingState(p).not()) {
            module.onBizStateChanged(p.second as BizState)
        }
    }
}
