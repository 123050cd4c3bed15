/*
 * Turns QuestionEvent values for one question into calls on a PagePassthroughSseRequester, so a
 * page solve replays as that question's own SSE stream. inject drops events for other qids, opens
 * the virtual stream when needed and hands each event to deliverEvent. TransEvent and Error stop
 * there at the SSE callback or dispatchError, while other events become SolveEvent objects for
 * dispatchStreamEvent. The started and finished flags let a stream open once per run and reopen
 * after Done or Error.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventFullQuestion
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventGauthAI
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventQuestionCreate
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventQuestionUnderstand
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import logging.Logger

class QuestionVirtualSSERequester(
    private val passthrough: PagePassthroughSseRequester,
    private val questionId: String,
) {

    /**
     * Together with finished, decides whether a start must be dispatched; once set, started is
     * never cleared.
     */
    private var started = false
    private var finished = false

    fun startVirtualSse() {
        // A stream that is open and not finished is left alone, and after Done or Error a new call
        // dispatches start again.
        if (started && !finished) return
        // Set before dispatchStart, so the start is dispatched with this path already in place.
        passthrough.requestPath = "page_solve_virtual"
        passthrough.dispatchStart(false, false)
        Logger.d(TAG, "inject virtual SSE start qid=$questionId")
        started = true
        finished = false
    }

    suspend fun inject(event: QuestionEvent) {
        if (event.qid != questionId) {
            Logger.e(TAG, "inject qid mismatch, expect=$questionId, actual=${event.qid}")
            return
        }
        // The reset runs before startVirtualSse, so a new adjust round begins from cleared
        // passthrough state.
        if (event is QuestionEvent.BatchAdjustStart) {
            passthrough.resetForBatchAdjust()
        }
        startVirtualSse()
        // The summary feeds only the log line below and does not affect dispatch.
        val summary = when (event) {
            is QuestionEvent.QuestionCreate -> "QuestionCreate(qid=${event.qid})"
            is QuestionEvent.QuestionUnderstand -> "QuestionUnderstand(qid=${event.qid})"
            is QuestionEvent.FullQuestion ->
                "FullQuestion(qid=${event.qid}, solutionId=${event.solution.solutionIdOf()})"
            is QuestionEvent.BatchAdjustStart -> "BatchAdjustStart(qid=${event.qid}, round=${event.localRound})"
            is QuestionEvent.GauthAI -> {
                val solutionId = event.solution.solutionIdOf()
                "GauthAI(qid=${event.qid}, solutionId=$solutionId, chunkDone=${event.chunk?.isDone})"
            }
            is QuestionEvent.RawSolveEvent -> "RawSolveEvent(qid=${event.qid}, type=${event.event.eventType})"
            is QuestionEvent.TransEvent -> "TransEvent(qid=${event.qid}, length=${event.data.length})"
            is QuestionEvent.Done -> "Done(qid=${event.qid})"
            is QuestionEvent.Error ->
                "Error(qid=${event.error.qid ?: event.qid}, solutionId=${event.error.solutionId}, " +
                    "code=${event.error.code}, scope=${event.scope})"
        }
        Logger.d(TAG, "inject page_solve event $summary")

        // Every accepted event reaches deliverEvent, TransEvent and Error included, before the
        // early returns below.
        passthrough.deliverEvent(event)

        when (event) {
            is QuestionEvent.TransEvent -> {
                // Translation text goes straight to the SSE callback and produces no stream event.
                passthrough.getSSECallback().onGetTransEvent(event.data)
                return
            }

            is QuestionEvent.Error -> {
                val error = event.error
                Logger.d(
                    passthrough.getLogTag(),
                    "inject page_solve error qid=${passthrough.qid}, eventType=${event.eventType}, " +
                        "code=${error.code}, canRetry=${error.canRetry}",
                )
                // Error ends the run here without dispatchFinish, and marking it finished lets the
                // next inject reopen the stream.
                passthrough.dispatchError(event.eventType, error.code, error.message, false, error.canRetry, false)
                finished = true
                return
            }

            else -> Unit
        }

        val solveEvent = when (event) {
            is QuestionEvent.QuestionCreate -> SolveEvent().apply {
                eventType = 1
                questionCreate = EventQuestionCreate().apply {
                    // A qid that is not a number gives questionID 0: "abc" gives 0, while "42"
                    // gives 42.
                    questionID = event.qid.toLongOrNull() ?: 0L
                    question = event.question
                }
            }
            is QuestionEvent.BatchAdjustStart -> {
                val existingQuestion = passthrough.questionStateView.value
                val existingQuestionId = existingQuestion?.questionId ?: 0L
                // Context counts as present only when the current question state has a positive id
                // that matches the qid, either through questionIdOf or numerically.
                val hasExistingContext = existingQuestionId > 0L &&
                    (existingQuestion.questionIdOf() == event.qid || event.qid.toLongOrNull() == existingQuestionId)
                if (hasExistingContext) {
                    Logger.d(TAG, "skip synthetic QuestionCreate qid=$questionId, question context already exists")
                    // Null means nothing is sent through dispatchStreamEvent for this event.
                    null
                } else SolveEvent().apply {
                    eventType = 1
                    questionCreate = EventQuestionCreate().apply {
                        questionID = event.qid.toLongOrNull() ?: 0L
                        question = Question().apply {
                            // Only a positive numeric qid is used as it is; "0", "-3" or "abc"
                            // fall back to the string hash, so the id stays above zero.
                            questionId = event.qid.toLongOrNull()?.takeIf { it > 0L } ?: event.qid.stableLongQuestionId()
                            questionIDStr = event.qid
                            ocrText = event.meta.stemText
                        }
                    }
                }
            }
            is QuestionEvent.QuestionUnderstand -> SolveEvent().apply {
                eventType = 2
                questionUnderstand = EventQuestionUnderstand().apply {
                    questionID = event.qid.toLongOrNull() ?: 0L
                    question = event.question
                }
            }
            is QuestionEvent.FullQuestion -> SolveEvent().apply {
                eventType = 7
                fullQuestion = EventFullQuestion().apply {
                    question = event.question
                    solution = event.solution
                }
            }
            is QuestionEvent.GauthAI -> SolveEvent().apply {
                eventType = 5
                gauthAI = EventGauthAI().apply {
                    questionID = event.qid
                    solution = event.solution
                    chunk = event.chunk
                }
            }
            is QuestionEvent.RawSolveEvent -> event.event
            is QuestionEvent.Done -> SolveEvent().apply {
                eventType = 100
            }
            is QuestionEvent.TransEvent -> SolveEvent()
            is QuestionEvent.Error -> SolveEvent().apply {
                eventType = 99
            }
        }

        // The null from a batch adjust with existing context sends nothing.
        solveEvent?.let {
            passthrough.dispatchStreamEvent(it, false, false)
        }

        // Finish is dispatched after the Done stream event, and finished lets a later inject start
        // a fresh virtual stream.
        if (event is QuestionEvent.Done) {
            passthrough.dispatchFinish(false, false)
            finished = true
        }
    }

    private companion object {
        const val TAG = "QuestionVirtualSSERequester"
    }
}

// Positive id derived from a non-numeric qid; falls back to 1.
private fun String.stableLongQuestionId(): Long {
    var hash = 1125899906842597L
    for (ch in this) {
        // Long arithmetic wraps on overflow, so any length of qid gives a repeatable value for the
        // same string.
        hash = hash * 31L + ch.code
    }
    // Masking with Long.MAX_VALUE clears the sign bit, and a result of exactly 0 becomes 1.
    return (hash and Long.MAX_VALUE).takeIf { it > 0L } ?: 1L
}
