/*
 * Starts flow collection in a given scope, and emits into a shared flow without making the caller
 * suspend. collectIn, launchCollect and observeIn all forward to collectOn, which launches one
 * coroutine per call and returns no Job.
 */
package com.ss.android.common.utility.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

inline fun <T> Flow<T>.collectOn(scope: CoroutineScope, crossinline block: (T) -> Unit) {
    scope.launch {
        collect { block(it) }
    }
}

fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: (T) -> Unit) = collectOn(scope) { block(it) }

fun <T> Flow<T>.launchCollect(scope: CoroutineScope, block: (T) -> Unit) = collectOn(scope) { block(it) }

fun <T> Flow<T>.observeIn(scope: CoroutineScope, block: (T) -> Unit) = collectOn(scope) { block(it) }

fun MutableSharedFlow<Any>.globalEmit(value:Any){
    // GlobalScope belongs to no caller, so an emit that waits on slow subscribers keeps running
    // after the caller is gone.
    GlobalScope.launch {
        emit(value)
    }
}
