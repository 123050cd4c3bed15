/*
 * Holds a value in a state flow that callers observe, and lets an update arm an eight-second timer
 * that applies a fallback transform unless something cancels it first. updateWithTimeOut applies
 * its change at once and replaces any pending timer. update applies a change and, when cancelJob
 * is true, cancels that timer, so a load that finishes in time stops the fallback.
 */
package com.ss.android.common.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.time.Duration.Companion.seconds

/**
 * 带超时时间的loading类
 */
class LoadingFlagWrapper<T>(val name: String, initialValue: T) {

    private val scope: CoroutineScope = GlobalScope

    private var job: Job? = null

    private val timeoutMillis: Long = 8.seconds.inWholeMilliseconds

    private val state: MutableStateFlow<T> = MutableStateFlow(initialValue)
    val stateFlow: StateFlow<T> = state.asStateFlow()

    fun updateWithTimeOut(block: (T) -> T, doOnTimeOut: (T) -> T) {
        state.value = block(state.value)
        Logger.d(TAG, "[$name] updateWithTimeOut ${state.value}")

        // Cancelling before relaunching means only the latest call's timeout can fire: two quick
        // calls leave one live timer.
        job?.cancel()
        job = scope.launch {
            delay(timeoutMillis)
            state.value = doOnTimeOut(state.value)
            Logger.d(TAG, "[$name] updateWithTimeOut [onTimeOut] ${state.value}")
        }
    }

    fun update(block: (T) -> T, cancelJob: Boolean) {
        state.value = block(state.value)
        Logger.d(TAG, "[$name] $cancelJob, update ${state.value}")
        if (cancelJob) {
            job?.cancel()
        }
    }

    private companion object {
        const val TAG = "LoadingFlagWrapper"
    }
}
