package com.ss.android.common.utility.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in this scope after [delayMillis]; nothing runs if the scope ends first. */
fun CoroutineScope.launchDelay(delayMillis: Long, block: () -> Unit): Job = launch {
    delay(delayMillis)
    block()
}
