package com.ss.common.ehivideo

import java.util.concurrent.Executor

class EhiVideoInitializationCoordinator(
    private val initializer: () -> Boolean,
    private val executor: Executor,
    private val onCompletionActionFailure: (Throwable) -> Unit = {}
) {
    // Volatile so reads outside the lock see the latest value; written under lock.
    @Volatile
    var state: EhiVideoInitializationState = EhiVideoInitializationState.LEGACY

    internal val lock = Any()
    private val pendingActions = mutableListOf<() -> Unit>()
}
