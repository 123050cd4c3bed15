/*
 * Forwards generic tracking events unchanged to the module's tech point report. Each CommonLogData
 * field goes into the matching named parameter, so the event itself sets item and task types.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.pribelor.business.ppl.glivetutor.bizui.viewmodel.CommonLogData
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class CommonLogEventCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for any value that is not CommonLogData.
        val commonLogData = value as CommonLogData
        Logger.d("tech tracker module receive trackCommonLogEvent:$commonLogData.")
        module.reportTechPoint(
            itemType = commonLogData.itemType,
            taskType = commonLogData.taskType,
            failType = commonLogData.failType,
            errorMessage = commonLogData.errorMessage,
            errorCode = commonLogData.errorCode,
            imageInfo = commonLogData.imageInfo,
            textInfo = commonLogData.textInfo
        )
    }
}
