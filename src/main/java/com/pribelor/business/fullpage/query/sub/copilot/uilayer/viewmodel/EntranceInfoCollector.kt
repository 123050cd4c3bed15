/*
 * Collects question values from a flow and logs, for each one, either that it is null or the first
 * AI tutor entrance type it carries.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.common.business.solve.logSolvingEventDefault
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class EntranceInfoCollector<T>(
    private val scope: CoroutineScope
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The unchecked cast throws ClassCastException if a non-null value is not a
        // PB_QUESTION.Question.
        val questionWrapper = value as PB_QUESTION.Question?
        if (questionWrapper == null) {
            logSolvingEventDefault("questionObserver: value is null}", "CopilotViewModel")
        } else {
            // Any missing link in the safe-call chain yields null, which is then logged as
            // entranceType= null.
            val entranceType = questionWrapper.questionCopilotInfo?.aiTutorEntrance?.entranceType?.getOrNull(0)
            Logger.d("CopilotViewModel", " observeLiveTutorEntranceInfo: modelListShouldShowLiveTutor= false ,entranceType= $entranceType")
        }
    }
}
