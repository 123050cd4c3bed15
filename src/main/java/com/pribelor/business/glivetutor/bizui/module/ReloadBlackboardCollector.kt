/*
 * Each reload event received from the collected flow triggers a reload of the module's blackboard
 * web view.
 */
package com.pribelor.business.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class ReloadBlackboardCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        AppLogger.info("tutor teach module received reloadBlackboardWebEvent: $value")
        module.reloadBlackboardWeb()
    }
}
