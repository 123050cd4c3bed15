/*
 * Collects the status holder's liveTutorStatus with a LiveTutorStatusCollector, suspending until
 * that collection ends.
 */
package com.pribelor.business.fullpage.query.viewmodel

/**
 * LiveTutor状态观察器
 * 用于观察LiveTutor状态变化
 */
internal class LiveTutorStatusObserver(
    private val model: QueryResultViewModel
) {

    suspend fun observe() {
        model.statusHolder.liveTutorStatus.collect(LiveTutorStatusCollector(model))
    }
}
