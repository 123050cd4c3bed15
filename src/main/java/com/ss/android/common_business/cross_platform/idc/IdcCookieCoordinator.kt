/*
 * Holds callers' actions until a cookie write has completed, starts that write on demand, and
 * releases the actions afterwards. runWhenReady records a request, queues the action unless the
 * requested generation is already written, and claims a generation to write if none is in flight.
 * finishWrite either starts the next requested generation or releases every queued action. Each
 * queued action also gets a timeout that dispatches it anyway. A PendingAction's flags, checked
 * under lock, ensure the completion, timeout and cancel paths run each action at most once.
 */
package com.ss.android.common_business.cross_platform.idc

import com.ss.android.common_business.cross_platform.CrossPlatformTimeoutScheduler

class IdcCookieCoordinator(
    private val writer: (onFinished: () -> Unit) -> Unit,
    private val actionDispatcher: (action: () -> Unit) -> Unit,
    private val timeoutScheduler: CrossPlatformTimeoutScheduler,
    val logger: (message: String) -> Unit = {},
) {
    // A queued action that waits this many milliseconds is dispatched even if the write has not
    // finished.
    private val timeoutMs = 1000L
    // Guards the counters and PendingAction flags. The writer, dispatcher, scheduler and actions
    // are always called after the lock is released.
    val lock = Any()
    // Insertion-ordered, so released actions are dispatched in the order they were queued.
    private val pendingActions = linkedSetOf<PendingAction>()

    private var hasPendingTrigger = false
    var mainFirstFrameDrawn = false
    var requestedGeneration = 0L
    private var completedGeneration = 0L
    // Non-null while a write for that generation is running. It is cleared only by finishWrite for
    // the matching generation.
    private var inFlightGeneration: Long? = null

    // Example: on the first call, requestedGeneration goes from 0 to 1 and completedGeneration is
    // 0, so the action is queued and generation 1 is claimed and written. A second call during
    // that write is queued too, and no new write is claimed. When write 1 finishes, both actions
    // are released. A third call afterwards runs at once, because 1 >= 1.
    fun runWhenReady(trigger: String, action: () -> Unit): Cancelable {
        val pendingAction = PendingAction(trigger = trigger, action = action)
        var generationToStart: Long? = null
        val shouldWait: Boolean
        synchronized(lock) {
            hasPendingTrigger = true
            if (requestedGeneration == 0L) {
                requestedGeneration = 1L
            }
            if (inFlightGeneration == null && completedGeneration >= requestedGeneration) {
                pendingAction.ready = true
                shouldWait = false
            } else {
                pendingActions.add(pendingAction)
                shouldWait = true
            }
            // Claiming under the same lock means concurrent callers start at most one write per
            // generation.
            generationToStart = claimNextGeneration()
        }

        if (!shouldWait) {
            logger("trigger=$trigger, action=already_ready")
            dispatch(pendingAction)
        } else {
            logger("trigger=$trigger, action=wait, timeoutMs=$timeoutMs")
            // The timeout wins only if neither write completion nor cancel has marked the action
            // first.
            val timeoutHandle = timeoutScheduler.runDelayed(timeoutMs) {
                val shouldDispatch = synchronized(lock) {
                    if (pendingAction.ready || pendingAction.cancelled) {
                        false
                    } else {
                        pendingAction.ready = true
                        pendingActions.remove(pendingAction)
                        true
                    }
                }
                if (shouldDispatch) {
                    logger("trigger=${pendingAction.trigger}, action=timeout")
                    dispatch(pendingAction)
                }
            }
            // The write may have finished, or the action may have been cancelled, between queueing
            // and scheduling. In that case the handle is not stored and is cancelled here.
            val attached = synchronized(lock) {
                if (pendingAction.ready || pendingAction.cancelled) {
                    false
                } else {
                    pendingAction.timeoutHandle = timeoutHandle
                    true
                }
            }
            if (!attached) {
                timeoutHandle.cancel()
            }
        }

        // The write starts only after the action is queued, so its completion is guaranteed to see
        // the action.
        generationToStart?.let(::startWrite)
        return PendingActionCanceller(this, pendingAction)
    }

    private fun dispatch(pendingAction: PendingAction) {
        // The dispatched check runs on the dispatcher side, so a cancel that lands before this
        // point still stops the action.
        actionDispatcher {
            val shouldRun = synchronized(lock) {
                if (!pendingAction.cancelled && !pendingAction.dispatched) {
                    pendingAction.dispatched = true
                    true
                } else {
                    false
                }
            }
            if (shouldRun) {
                pendingAction.action()
            }
        }
    }

    // A synchronous throw from the writer ends the generation just like its callback does, so
    // waiters are not left until the timeout.
    fun startWrite(generation: Long) {
        logger("action=write_start, generation=$generation")
        try {
            writer {
                finishWrite(generation)
            }
        } catch (throwable: Throwable) {
            finishWrite(generation)
        }
    }

    private fun finishWrite(generation: Long) {
        val completion = synchronized(lock) {
            // A duplicate or stale completion for a generation that is not in flight is ignored.
            if (inFlightGeneration != generation) {
                return
            }

            completedGeneration = generation
            inFlightGeneration = null
            // If a newer generation was requested during the write, that generation is written
            // next and the actions stay queued.
            val scheduledGeneration = claimNextGeneration()
            if (scheduledGeneration != null) {
                WriteCompletion(nextGeneration = scheduledGeneration)
            } else {
                val resolvedActions = pendingActions.toList()
                pendingActions.clear()
                resolvedActions.forEach { it.ready = true }
                WriteCompletion(resolvedActions = resolvedActions)
            }
        }

        logger("action=write_finish, generation=$generation")
        completion.resolvedActions.forEach { pendingAction ->
            pendingAction.timeoutHandle?.cancel()
            logger("trigger=${pendingAction.trigger}, action=ready")
            dispatch(pendingAction)
        }
        completion.nextGeneration?.let(::startWrite)
    }

    // Marks the requested generation as in flight when no write is running and it has not been written yet.
    fun claimNextGeneration(): Long? {
        // Callers hold lock.
        if (inFlightGeneration != null || completedGeneration >= requestedGeneration) {
            return null
        }

        return requestedGeneration.also { requestedGeneration ->
            inFlightGeneration = requestedGeneration
        }
    }

    class PendingAction(
        val trigger: String,
        val action: () -> Unit,
    ) {
        /**
         * Set only while the action is still waiting, so that cancel can stop the timeout.
         */
        var timeoutHandle: Cancelable? = null
        var ready = false
        var cancelled = false
        var dispatched = false
    }

    // Built with either a next generation or released actions, never both.
    data class WriteCompletion(
        val nextGeneration: Long? = null,
        val resolvedActions: List<PendingAction> = emptyList(),
    )

    private class PendingActionCanceller(
        private val coordinator: IdcCookieCoordinator,
        private val pendingAction: PendingAction,
    ) : Cancelable {

        override fun cancel() {
            val timeoutHandle = synchronized(coordinator.lock) {
                // A second cancel, or a cancel after the action has run, does nothing.
                if (pendingAction.cancelled || pendingAction.dispatched) {
                    return
                }
                pendingAction.cancelled = true
                coordinator.pendingActions.remove(pendingAction)
                pendingAction.timeoutHandle
            }
            timeoutHandle?.cancel()
            coordinator.logger("trigger=${pendingAction.trigger}, action=cancel")
        }
    }
}
