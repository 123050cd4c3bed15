/*
 * Tracks one normal solving request across restarts. Each restart bumps a generation counter,
 * clears both state flows and starts a new requester whose spec carries that generation as
 * attemptId. Requesters report back through updateEvent and setRemoteRequestId with their
 * generation, and reports from an older generation are dropped, so eventState reflects only the
 * current attempt. Event and update state are exposed read-only as StateFlows, and the tracker
 * records milestones against the same clock.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CyroTorState
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason
import com.pribelor.business.concurrent_solving.tracker.CyroTorMilestoneTracker
import com.pribelor.business.concurrent_solving.tracker.CyroTorStabilityHelper
import com.pribelor.business.concurrent_solving.tracker.CyroTorTrackerSingleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CyroTorNormalRequestHandle(
    initialParams: CyroTorNormalRequestParams,
    private val requesterFactory: (CyroTorNormalRequestParams, CyroTorNormalRequestHandle, CyroTorNormalRequestSpec) -> Starter = NormalRequesterFactory,
    private val clock: () -> Long = CurrentTimeMillisClock,
    techTracker: CyroTorStabilityHelper = CyroTorTrackerSingleton.instance
) {
        /**
         * fromSource is fixed here once, so later resolveSource calls on params, such as the
         * tracker's, return this same value.
         */
        val params = initialParams.copy(fromSource = initialParams.resolveSource())

        val requesterId = params.requesterId

        internal val mutableEventState = MutableStateFlow<CyroTorState?>(null)
        internal val mutableUpdateState = MutableStateFlow<CyroTorNormalAnswerUpdate?>(null)

        /**
         * Read once at construction. It is the tracker's loading start when questionStartTime is
         * not positive, and it is every spec's firstRequestTimestampMs.
         */
        private val startTime = clock()

        /**
         * 指标追踪器
         */
        internal val tracker = CyroTorMilestoneTracker(
            initialContext = com.pribelor.business.concurrent_solving.tracker.CyroTorNormalTraceContext(
                loadingStartTimeMs = params.questionStartTime.takeIf { it > 0 } ?: startTime,
                fromSource = params.resolveSource(),
                searchType = params.searchType,
                requestId = params.requesterId
            ),
            tracker = techTracker,
            clock = clock
        )

        val eventState: StateFlow<CyroTorState?> = mutableEventState.asStateFlow()
        val updateState: StateFlow<CyroTorNormalAnswerUpdate?> = mutableUpdateState.asStateFlow()

        /** The history snapshot of the current attempt, for requests opened from history. */
        internal val historyUpdateStateOrNull = MutableStateFlow<app.cyrotor.action.CyroTorHistorySnapshot?>(null)

        @Volatile
        var remoteRequestId: String? = null

        /**
         * Sent as retryTimes in every spec; nothing in this class changes it.
         */
        var elapsedTime: Long = 0L

        /**
         * Cleared on restart, and when the attempt whose attemptId it carries reaches a terminal
         * event.
         */
        var activeRecord: CyroTorNormalUnlockAttempt? = null
            internal set

        var generation: Long = 0L

        @Synchronized
        fun setRemoteRequestId(expectedGeneration: Long, remoteRequestId: String?) {
            // A stale or blank id is ignored, so a late reply from an earlier attempt cannot
            // replace the current id or the tracker's question id.
            if (expectedGeneration != generation) return
            if (remoteRequestId.isNullOrBlank()) return
            this.remoteRequestId = remoteRequestId
            tracker.setQuestionId(remoteRequestId)
        }

        fun restart(questionId: String?): Boolean {
            // Bumping the generation and clearing state happen under the lock, so no concurrent
            // updateEvent slips between them. For example, generation 2 becomes 3, and callbacks
            // still tagged 2 are then ignored. The request itself starts outside the lock.
            val currentGeneration = synchronized(this) {
                generation += 1
                activeRecord = null
                mutableEventState.value = null
                mutableUpdateState.value = null
                generation
            }
            return startRequest(
                questionId = questionId,
                lockId = null,
                reason = null,
                attemptId = currentGeneration
            )
        }

        @Synchronized
        fun updateEvent(expectedGeneration: Long, event: CyroTorState) {
            if (expectedGeneration != generation) return
            val previous = mutableEventState.value
            // A late Waiting must not pull the state back once output has begun.
            if (event is CyroTorState.Waiting && previous is CyroTorState.Outputing) {
                return
            }
            // After Finished, Failed or Idle the state is frozen, except that a newer Finished may
            // replace a Finished; null counts as non-terminal.
            if (previous.isTerminalEvent()) {
                if (previous is CyroTorState.Finished && event is CyroTorState.Finished) {
                    mutableEventState.value = event
                }
                return
            }
            mutableEventState.value = event
            if (event.isTerminalEvent()) {
                activeRecord?.takeIf { it.attemptId == expectedGeneration }?.let {
                    activeRecord = null
                }
            }
        }

        @Synchronized
        fun isCurrentTerminal(expectedGeneration: Long): Boolean {
            return expectedGeneration == generation && mutableEventState.value.isTerminalEvent()
        }

        fun startRequest(
            questionId: String? = null,
            lockId: Long? = null,
            reason: CyroTorNormalUnlockReason? = null,
            attemptId: Long
        ): Boolean {
            val spec = CyroTorNormalRequestSpec(
                attemptId = attemptId,
                questionId = questionId?.takeIf { it.isNotBlank() },
                retryTimes = elapsedTime,
                firstRequestTimestampMs = startTime,
                requestTimestampMs = clock(),
                lockId = lockId,
                unlockReason = reason
            )
            // The factory receives this handle so the started requester can report back; the
            // Boolean is whatever its start returns.
            return requesterFactory(params, this, spec).start()
        }

        internal companion object {
            fun CyroTorState?.isTerminalEvent(): Boolean {
                return when (this) {
                    is CyroTorState.Finished,
                    is CyroTorState.Failed,
                    is CyroTorState.Idle -> true
                    else -> false
                }
            }
        }
}
