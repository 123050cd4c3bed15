/*
 * Collects nullable questions from the question flow. For a null value it sends a tracking event
 * under dev_ppl_solving_log and writes an info log, both with the same text. Non-null questions
 * cause no action here.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.welsato.h.question.proto.PB_QUESTION
import logging.Logger
import common.base.track.core.api.EventTracker
import common.util.code.helper.CallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class QuestionObserver(private val scope: CoroutineScope) :
    FlowCollector<PB_QUESTION.Question?> {
    override suspend fun emit(question: PB_QUESTION.Question?) {
        // Only a null value is reported. A real question passes through without any effect.
        if (question == null) {
            EventTracker.instance.track(
                "dev_ppl_solving_log",
                CallHelper.logParamsOf("type", "questionObserver: value is null}")
            )
            Logger.instance.i("CopilotViewModel", "questionObserver: value is null}")
        }
    }

}
