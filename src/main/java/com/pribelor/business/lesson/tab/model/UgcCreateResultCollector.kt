package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.LessonUgcCreatePendingResult
import com.pribelor.business.lesson.ugc.LessonUgcEventBus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each UGC create result to the view model and clears it from the cache once handled.
 */
class UgcCreateResultCollector(val viewModel: LessonTabViewModel) : FlowCollector<LessonUgcCreatePendingResult> {
    override suspend fun emit(value: LessonUgcCreatePendingResult) {
        viewModel.handleUgcCreateResult(value)
        // Clears the cache only if it still holds the result just handled, so a newer cached
        // result is kept; the check and clear hold the bus lock together.
        synchronized(LessonUgcEventBus.INSTANCE) {
            if (LessonUgcEventBus.cachedStatus == value) {
                LessonUgcEventBus.cachedStatus = null
            }
        }
    }
}
