/*
 * Throttles a shared flow so that sends are at least throttleMillis apart, keeping only the newest
 * value while a send waits. Collecting flow starts a coroutine that reads upstream and passes each
 * value to emitAt. emitAt picks one of three paths: send now, start a delayed send, or overwrite
 * the value of the delayed send already waiting. emitNow is the only place that updates
 * lastEmitTime and latestValue, and it clears pendingEmit.
 */
package com.ss.android.common.utility.extension

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 给流添加节流功能：两次发送之间至少间隔 [throttleMillis]，节流期间只保留最新的值。
 *
 * @param predicate 判断是否可以立即发送（参数为上一次发送的值和新值），返回 true 时跳过节流。
 */
class SharedFlowThrottleLatest<T>(
        val upstream: SharedFlow<T>,
        val predicate: ((old: T, new: T) -> Boolean)?,
) {
    var lastEmitTime = 0L
    class PendingEmit<T>(var value: T) {
        var job: Job? = null
    }

    var pendingEmit: PendingEmit<T>? = null

    val throttleMillis = 400L

    val sharedFlow = MutableSharedFlow<T>()

    var latestValue: T? = null

    val flow: Flow<T> = sharedFlow.onStart {
        // 在新的协程中收集上游，并按节流规则转发到 sharedFlow。
        CoroutineScope(coroutineContext).launch {
            upstream.collect { value -> emitAt(this, value) }
        }
    }

    /**
     * 按节流规则发送：满足 [predicate] 时立即发送；节流期内只保留最新的值，到期后再发送。
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitAt(scope: CoroutineScope, value: T) {
        val now = System.currentTimeMillis()
        val timeSinceLastEmit = now - lastEmitTime

        val predicate = predicate
        val old = latestValue
        // Before the first send, latestValue is null and predicate is not called.
        if (predicate != null && old != null && predicate(old, value)) {
            val job = pendingEmit?.job
            runOnMainThread({ job?.cancel() }, null)
            pendingEmit = null
            emitNow(value)
            return
        }

        // While a delayed send is still waiting, the newer value replaces the one it will send, so
        // only the latest goes out.
        if (pendingEmit?.job?.isActive == true) {
            pendingEmit?.value = value
        } else if (timeSinceLastEmit in 0L..<throttleMillis) {
            PendingEmit(value).also {
                // This launches in the scope of the upstream-collecting coroutine passed in, so
                // the delayed send lives as long as that collection.
                it.job = scope.launch {
                    delay(throttleMillis - timeSinceLastEmit)
                    emitNow(it.value)
                }
                pendingEmit = it
            }
        } else {
            emitNow(value)
        }
    }

    /**
     * 立即发送，包含了更新节流时间等功能。
     */
    suspend fun emitNow(value: T) {
        pendingEmit = null
        lastEmitTime = System.currentTimeMillis()
        sharedFlow.emit(value)
        // latestValue changes only after emit returns, so the predicate compares against the last
        // value actually sent.
        latestValue = value
    }
}
