/*
 * Applies each subtitle on/off value from a flow to the bottom view's subtitle visibility, logging
 * the value first.
 */
package com.pribelor.business.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * subtitle status change collector.
 */
class SubtitleStatusCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Boolean throws ClassCastException here, which ends collection.
        val status = value as Boolean
        AppLogger.info("tutor teach module received subtitleStatusChangeEvent: $status")
        module.teachBinding.bottomView.changeSubtitleVisible(status)
    }
}
