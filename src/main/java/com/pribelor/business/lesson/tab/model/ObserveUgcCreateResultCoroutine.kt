/*
 * Collects UGC create results from the event bus and passes each to this view model's collector.
 */
package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.LessonUgcEventBus

internal suspend fun LessonTabViewModel.observeUgcCreateResultCoroutine() {
    LessonUgcEventBus.eventState.collect(UgcCreateResultCollector(this))
}
