package com.pribelor.business.lesson.ugc.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 启动轮询协程并根据事件源选择拉取策略。
 * - 决定本次轮询事件类型并按间隔继续拉取。
 * - 若有待处理的创建成功标记，直接以 create_success 触发一次拉取。
 * - 若无需继续轮询且没有待处理的创建成功标记，结束协程并清空任务引用。
 */
internal suspend fun CoroutineScope.startPollingJob(
    reason: String,
    generation: Int,
    requestUserKey: String,
    manager: LessonUgcStatusManager
) {
    try {
        var eventType = reason
        if (eventType == "create_success") {
            // Cleared before the query, so a create success reported meanwhile sets it again.
            manager.createSuccessPending.set(false)
        }
        var shouldContinue = manager.queryOnce(generation, eventType, requestUserKey)
        // Stops once the generation counter moves on, leaving polling to the newer generation.
        while (generation == manager.generationCounter.get()) {
            // A pending create success skips the poll delay and queries at once.
            if (manager.createSuccessPending.getAndSet(false)) {
                eventType = "create_success"
            } else if (shouldContinue) {
                eventType = "poll"
                delay(LessonUgcStatusManager.POLL_INTERVAL_MS)
            } else if (manager.createSuccessPending.getAndSet(false)) {
                // 结束前再确认一次是否有新的创建成功标记
                eventType = "create_success"
            } else {
                manager.stateFlow.update { it.copy(isPolling = false) }
                break
            }
            if (eventType == "create_success") {
                manager.createSuccessPending.set(false)
            }
            shouldContinue = manager.queryOnce(generation, eventType, requestUserKey)
        }
    } finally {
        val currentJob = coroutineContext[Job]
        synchronized(manager) {
            // Clear the reference only if it still holds this job, so a newer job stays
            // registered.
            if (manager.pollingJob === currentJob) {
                manager.pollingJob = null
            }
        }
        // 本代轮询结束时仍有创建成功标记，则再触发一次
        if (generation == manager.generationCounter.get() && manager.createSuccessPending.get()) {
            manager.reportEvent("create_success")
        }
    }
}
