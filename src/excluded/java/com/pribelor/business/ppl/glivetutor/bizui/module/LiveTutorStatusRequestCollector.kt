/*
 * Reports each request for the live tutor status as a task_invoke point, attaching the model's
 * base64 image and the start page's stem text; the text is left out when startPageData is null.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class LiveTutorStatusRequestCollector(private val module: ElsaZoTutorTechTrackerModule) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Logger.d("tech tracker module receive startRequestLiveTutorStatusEvent:$value.")
        module.reportTechPoint(itemType = "task_invoke", taskType = "request_get_status", imageInfo = module.model.imageBase64, textInfo = module.model.startPageData?.stemText)
    }
}
