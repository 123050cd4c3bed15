/*
 * Polls one solution's snapshots on a coroutine loop until the solution stops processing, the gate
 * completes it, or failures repeat. Each fetched event goes to the gate, which can end the poll,
 * substitute an event, or leave the raw event to be sanitized. Results then pass to the sink.
 * Per-solution state lives in a PollSession. Only the session held in currentSession, while a sink
 * is set, may run or emit. A session must therefore be stored in currentSession before launchLoop
 * is called on it, and cancelSession detaches and stops it.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexPollFailure
import app.cyrotor.action.SolutionSnapshotEvent
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexSolutionPolicy
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Hands a poll's event on, by solution id. */
internal typealias PollEventSink = (String, SolutionSnapshotEvent) -> Unit

/** Decides what becomes of a polled event before it is handed on. */
internal typealias PollEventGate = (String, SolutionSnapshotEvent) -> RequestState

/** Fetches one snapshot of a solution. */
internal typealias SinglePoll = suspend (String) -> SolutionSnapshotEvent

internal class CyroTorCymemexPollCoordinator(
    internal val scope: CoroutineScope,
    eventSink: PollEventSink,
    private val eventGate: PollEventGate,
) {
    /**
     * Mutable per-solution state that the loop updates between fetches. It does nothing unless it
     * is the coordinator's currentSession.
     */
    internal class PollSession(
        val solutionId: String,
    ) {
        var job: Job? = null
        var fetching: Boolean = false
        var finished: Boolean = false
        /**
         * Counts consecutive Failed events. Any other event resets it to 0, and the loop stops
         * when it reaches 3.
         */
        var errorCount: Int = 0
    }

    private val fetchSolution: SinglePoll
    private val config = CyroTorCymemexPollConfig()
    /**
     * Setting this to null makes every session non-current, so a running loop exits at its next
     * check without emitting.
     */
    internal var eventSink: PollEventSink? = eventSink
    /**
     * When false, launchLoop refuses to start and a running loop exits at its next check.
     */
    internal var active: Boolean = true
    internal var currentSession: PollSession? = null

    init {
        val gateway = CyroTorCymemexGateway()
        // A blank id skips the network: the mapper receives a null response. Any other id is
        // fetched on the gateway's query dispatcher.
        fetchSolution = { solutionId ->
            val req = solutionId
                .takeIf { it.isNotBlank() }
                ?.let { PB_QUESTION.GetSolutionReq().apply { this.solutionIDStr = it } }
            if (req == null) {
                SolutionResponseMapper.mapSolutionResponse(
                    resp = null,
                    expectedSolutionId = solutionId,
                )
            } else {
                withContext(gateway.queryDispatcher) {
                    gateway.fetchSolution(
                        request = req,
                        solutionId = solutionId,
                    )
                }
            }
        }
    }

    /**
     * The reference is cleared before the job is cancelled. A fetch that returns before
     * cancellation takes effect then fails its isCurrent check and emits nothing.
     */
    fun cancelSession() {
        val pollingSession = currentSession
        currentSession = null
        pollingSession?.job?.cancel()
    }

    /**
     * Compares by identity, so a newer session for the same solution id does not make an older one
     * current.
     */
    private fun PollSession.isCurrent(): Boolean {
        return currentSession === this && eventSink != null
    }

    internal fun PollSession.launchLoop() {
        // The active-job check keeps a second call from starting a parallel loop for the same
        // session.
        if (!isCurrent() || !active || finished || job?.isActive == true || !scope.isActive) return

        // A lazy start stores the job before the body can run, so the identity checks in catch and
        // finally compare against this coroutine's own job.
        job = scope.launch(start = CoroutineStart.LAZY) {
            // Captured so that only the coroutine still stored in job resets the session's fields
            // when it ends.
            val currentJob = currentCoroutineContext()[Job]
            try {
                while (true) {
                    if (!isCurrent() || !active || finished) return@launch
                    currentCoroutineContext().ensureActive()
                    fetching = true
                    val rawEvent = fetchSolution(solutionId)
                    fetching = false
                    // Throws if the loop was cancelled while fetching, which sends control to the
                    // catch block.
                    currentCoroutineContext().ensureActive()
                    if (!isCurrent()) return@launch

                    // Completed ends the loop without emitting. RejectedCurrent substitutes the
                    // gate's event. Idle keeps the raw event after sanitizing.
                    val decision = eventGate(solutionId, rawEvent)
                    if (!isCurrent()) return@launch
                    val resolvedEvent = when (decision) {
                        RequestState.Completed -> {
                            finished = true
                            return@launch
                        }
                        is RequestState.RejectedCurrent -> decision.event
                        RequestState.Idle -> sanitizeResult(rawEvent)
                    }
                    // For example, three failures in a row give counts 1, 2 and 3. The third count
                    // makes nextDelay return null.
                    val nextErrorCount =
                        if (resolvedEvent is SolutionSnapshotEvent.Failed) errorCount + 1 else 0
                    val nextDelay = nextDelay(
                        event = resolvedEvent,
                        errorCount = nextErrorCount,
                    )
                    errorCount = nextErrorCount
                    finished = nextDelay == null
                    // Intermediate failures are retried silently. After two failures and then a
                    // processing snapshot, the sink sees only the snapshot. After three failures,
                    // it sees only the third.
                    if (resolvedEvent !is SolutionSnapshotEvent.Failed || finished) {
                        eventSink?.invoke(solutionId, resolvedEvent)
                    }
                    if (nextDelay == null || !isCurrent() || !active) return@launch

                    delay(nextDelay)
                }
            } catch (throwable: Throwable) {
                // Any throwable, including cancellation, marks the session finished, so launchLoop
                // will not restart it; the throwable is then rethrown.
                if (job === currentJob) {
                    finished = true
                }
                throw throwable
            } finally {
                if (job === currentJob) {
                    fetching = false
                    job = null
                }
            }
        }
        job?.start()
    }

    /**
     * A snapshot whose outcome is PROCESSING waits one interval, and any other snapshot ends
     * polling. A failure waits one interval while errorCount is below 3.
     */
    private fun nextDelay(
        event: SolutionSnapshotEvent,
        errorCount: Int,
    ): Long? {
        return when (event) {
            is SolutionSnapshotEvent.SnapshotChanged -> {
                if (
                    CyroTorCymemexSolutionPolicy.resolveOutcome(event.solution) ==
                    CyroTorCymemexSolutionPolicy.Outcome.PROCESSING
                ) {
                    config.intervalMs
                } else {
                    null
                }
            }

            is SolutionSnapshotEvent.Failed -> {
                // Failed polls are retried until three consecutive errors.
                if (errorCount < 3) config.intervalMs else null
            }
        }
    }

    private companion object {
        fun sanitizeResult(event: SolutionSnapshotEvent): SolutionSnapshotEvent {
            // A snapshot with an UNKNOWN or ANSWER_MISSING outcome becomes a retryable failure, so
            // it counts toward the three-error limit instead of ending the poll as a final
            // snapshot.
            if (event !is SolutionSnapshotEvent.SnapshotChanged) return event
            val outcome = CyroTorCymemexSolutionPolicy.resolveOutcome(event.solution)
            if (
                outcome == CyroTorCymemexSolutionPolicy.Outcome.UNKNOWN ||
                outcome == CyroTorCymemexSolutionPolicy.Outcome.ANSWER_MISSING
            ) {
                return SolutionSnapshotEvent.Failed(
                    failure = CymemexPollFailure(
                        errorCode = null,
                        retryable = true,
                        outcomeUnknown = true,
                        errorMessage = "invalid_solution_snapshot",
                    ),
                )
            }
            return event
        }
    }
}
