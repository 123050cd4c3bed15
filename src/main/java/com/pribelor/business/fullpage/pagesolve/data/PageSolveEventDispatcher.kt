/*
 * Routes each question event to the requester registered for its qid, but only when the event's
 * round equals that qid's current round and that round has not been marked terminal. Shared state
 * is read under stateLock, and inject runs after the lock is released. Dropped events are logged
 * and passed to onDropEvent with the reason.
 */
package com.pribelor.business.fullpage.pagesolve.data

import logging.Logger

/**
 * page-solve 事件分发器。
 * 负责将收到的事件转发给正确轮次的 requester。
 *
 * 该分发器通过 “qid -> 当前轮次” 做过滤，并在非法事件到达时发出告警。
 * 同时会记录“已终止轮次”：一旦某轮被标记为终止，该轮后续事件直接丢弃。
 */
class PageSolveEventDispatcher(
    private val onDropEvent: (reason: DropReason, event: QuestionEvent) -> Unit = { _, _ -> },
) {
    private data class RoundKey(val qid: String, val round: Long)

    val stateLock = Any()
    val requesters = mutableMapOf<String, QuestionVirtualSSERequester>()
    // A qid with no entry here counts as round 1, both in getSolveRound and in dispatchInRound.
    val solveRounds = mutableMapOf<String, Long>()
    val pendingEvents = mutableListOf<QuestionEvent>()
    // This class only ever adds to this set, so once a qid/round pair is marked, every later event
    // for that pair is dropped.
    private val terminalRounds = mutableSetOf<RoundKey>()

    private companion object {
        const val TAG = "PageSolveEventDispatcher"
        const val InitialRound = 1L
    }

    enum class DropReason {
        UNKNOWN_QID,
        ANSWER_ROUND_MISMATCH,
        ANSWER_ROUND_TERMINAL,
    }

    fun getSolveRound(qid: String): Long = synchronized(stateLock) {
        solveRounds[qid] ?: InitialRound
    }

    fun markRoundTerminal(round: Long, qid: String) {
        synchronized(stateLock) {
            // 记录终止轮次，该轮后续的所有事件都会被丢弃。
            terminalRounds.add(RoundKey(qid = qid, round = round))
        }
    }

    suspend fun dispatchEvent(qid: String, event: QuestionEvent) {
        // The round is always 1 here, so once solveRounds moves a qid to round 2, events sent this
        // way are dropped as mismatched.
        dispatchInRound(qid = qid, event = event, round = InitialRound)
    }

    suspend fun dispatchInRound(qid: String, event: QuestionEvent, round: Long) {
        // 同步块只读取共享状态和 requester 引用；requester.inject 不在锁内执行。
        val (requester, dropReason) = synchronized(stateLock) {
            if (qid !in requesters) {
                Pair(requesters[qid], DropReason.UNKNOWN_QID)
            } else {
                val currentRound = solveRounds[qid] ?: InitialRound
                when {
                    // The mismatch check runs first, so an event for a stale round that is also
                    // terminal is reported as ANSWER_ROUND_MISMATCH.
                    currentRound != round -> Pair(requesters[qid], DropReason.ANSWER_ROUND_MISMATCH)
                    RoundKey(qid = qid, round = round) in terminalRounds -> {
                        Pair(requesters[qid], DropReason.ANSWER_ROUND_TERMINAL)
                    }
                    else -> Pair(requesters[qid], null)
                }
            }
        }

        if (dropReason != null) {
            Logger.e(
                TAG,
                "drop event, reason=$dropReason, qid=${event.qid}, event=$event"
            )

            onDropEvent.invoke(dropReason, event)
            return
        }
        requester?.inject(event)
    }
}
