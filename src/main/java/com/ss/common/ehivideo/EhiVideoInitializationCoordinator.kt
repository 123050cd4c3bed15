package com.ss.common.ehivideo

import java.util.concurrent.Executor

class EhiVideoInitializationCoordinator(
    private val initializer: () -> Boolean,
    private val executor: Executor,
    private val onCompletionActionFailure: (Throwable) -> Unit = {}
) {
    // Volatile so reads outside the lock see the latest value; only this class can set it.
    @Volatile
    var state: EhiVideoInitializationState = EhiVideoInitializationState.LEGACY
        private set

    private val lock = Any()
    private val pendingActions = mutableListOf<() -> Unit>()
}
