/*
 * Simulates the page_question_solve batch-adjust stream without a network. Each launch starts a
 * coroutine in the given scope that reads the current mock cases from PageSolveMockCases, picks
 * one scripted scenario and feeds timed PageSolveEvent values to the caller's callback. The
 * success and per-question error scripts walk request.items in order and finish with a type-100
 * event followed by TransportFinish. The transport-error script emits a single TransportError and
 * nothing else. Launched jobs are kept in a shared list so that cancel can stop every script still
 * running.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventGauthAI
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MockBatchAdjustPageSSERequester(
    private val scope: CoroutineScope
) : PageSolveRequestLauncher {

    /**
     * Holds the jobs still running. Each job removes itself when it completes, and cancel empties
     * the list.
     */
    private val jobs = mutableListOf<Job>()

    override fun launch(
        request: PageQuestionSolveRequest,
        block: Function2<*, *, *>
    ): Job {
        // The unchecked cast assumes the caller passed a suspending one-argument event callback.
        // The parameter types are not verified at this point.
        @Suppress("UNCHECKED_CAST") val onEvent = block as suspend (PageSolveEvent) -> Unit
        return scope.launch {
            // Both cases are read once, when the coroutine starts, so a case changed later affects
            // only later launches.
            val pageQuestionErrorMockCase = PageSolveMockCases.getPageQuestionSolvePageQuestionErrorMock()
            val transportErrorMockCase = PageSolveMockCases.getPageQuestionSolveTransportErrorMock()
            MockPageSolveFactory.logMockRequest(
                "start mock page_question_solve pageId=${request.pageId}, qids=${request.items.map { it.qid }}, round=${request.localRound}, errorMockCase=$pageQuestionErrorMockCase, transportErrorMockCase=$transportErrorMockCase"
            )
            // A transport error takes priority over question errors. The plain success script runs
            // only when both cases are NONE.
            when {
                transportErrorMockCase != PageQuestionSolveTransportErrorMockCase.NONE -> {
                    emitBatchAdjustTransportError(request, transportErrorMockCase, onEvent)
                }
                pageQuestionErrorMockCase != PageQuestionSolvePageQuestionErrorMockCase.NONE -> {
                    emitBatchAdjustPageQuestionErrorCases(request, pageQuestionErrorMockCase, onEvent)
                }
                else -> {
                    emitBatchAdjustSolve(request, onEvent)
                }
            }
        }.also { job ->
            jobs += job
            // Runs on normal completion and on cancellation alike, so the list never keeps
            // finished jobs.
            job.invokeOnCompletion { jobs -= job }
        }
    }

    override fun cancel() {
        // Cancels every tracked job. The list is then cleared at once rather than waiting for the
        // completion handlers.
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    private suspend fun emitBatchAdjustSolve(
        request: PageQuestionSolveRequest,
        onEvent: suspend (PageSolveEvent) -> Unit
    ) {
        // Items are emitted one after another. With three items, the closing events arrive after
        // about 3 × 3 seconds of delays.
        request.items.forEachIndexed { index, item ->
            emitBatchAdjustSuccessItem(index, item, request.localRound, onEvent)
        }
        emitBatchAdjustDone(onEvent)
    }

    private suspend fun emitBatchAdjustPageQuestionErrorCases(
        request: PageQuestionSolveRequest,
        mockCase: PageQuestionSolvePageQuestionErrorMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit
    ) {
        request.items.forEachIndexed { index, item ->
            val spec = mockCase.specs.getOrNull(index)
            when {
                spec == null -> emitBatchAdjustSuccessItem(index, item, request.localRound, onEvent)
                // withSolutionId picks the error that follows a partial answer. Otherwise the
                // error is raised before any solution message is sent.
                spec.withSolutionId -> emitBatchAdjustSolutionScopedError(index, item, request.localRound, spec, onEvent)
                else -> emitBatchAdjustQuestionScopedError(item, spec, onEvent)
            }
        }
        emitBatchAdjustDone(onEvent)
    }

    private suspend fun emitBatchAdjustTransportError(
        request: PageQuestionSolveRequest,
        mockCase: PageQuestionSolveTransportErrorMockCase,
        onEvent: suspend (PageSolveEvent) -> Unit
    ) {
        // Waits the same 1.8 seconds as a first answer chunk before failing the whole request with
        // code -93007.
        delay(1800L)
        MockPageSolveFactory.logMockRequest(
            "emit page_question_solve TransportError pageId=${request.pageId}, qids=${request.items.map { it.qid }}, round=${request.localRound}, mockCase=$mockCase"
        )
        onEvent(
            PageSolveEvent.TransportError(
                PageSolveError(
                    code = -93007,
                    message = "mock page_question_solve network error"
                )
            )
        )
    }

    private suspend fun emitBatchAdjustSuccessItem(
        index: Int,
        item: PageBatchAdjustItem,
        round: Long,
        onEvent: suspend (PageSolveEvent) -> Unit
    ) {
        // The id is computed once, so both messages for this item carry the same solutionId.
        val solutionId = solutionId(item, round, index)
        delay(1800L)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                buildSolveEvent(
                    qid = item.qid,
                    solutionId = solutionId,
                    text = "Adjusted answer for question ${index + 1}: ",
                    markFinished = false,
                    includeSolution = true
                )
            )
        )
        // The second message sets markFinished and omits the solution object, sending only the
        // final chunk text.
        delay(1200L)
        onEvent(
            PageSolveEvent.SolveEventMessage(
                buildSolveEvent(
                    qid = item.qid,
                    solutionId = solutionId,
                    text = "Adjusted answer for question ${index + 1}: mock BAA solution is complete.",
                    markFinished = true,
                    includeSolution = false
                )
            )
        )
    }

    private suspend fun emitBatchAdjustQuestionScopedError(
        item: PageBatchAdjustItem,
        spec: PageQuestionSolvePageQuestionErrorMockSpec,
        onEvent: suspend (PageSolveEvent) -> Unit
    ) {
        delay(1800L)
        MockPageSolveFactory.logMockRequest(
            "emit page_question_solve PageQuestionError with solutionID=0 qid=${item.qid}, retryType=${if (spec.canRetry) "allow" else "forbid"}"
        )
        // Sends code -93005 with an empty solution id argument. The retry flag is 1 when
        // spec.canRetry is set and 0 otherwise.
        onEvent(
            PageSolveEvent.SolveEventMessage(
                MockPageSolveFactory.buildQuestionErrorEvent(
                    -93005,
                    if (spec.canRetry) 1 else 0,
                    item.qid,
                    "",
                    "mock page_question_solve PageQuestionError before solution created"
                )
            )
        )
    }

    private suspend fun emitBatchAdjustSolutionScopedError(
        index: Int,
        item: PageBatchAdjustItem,
        round: Long,
        spec: PageQuestionSolvePageQuestionErrorMockSpec,
        onEvent: suspend (PageSolveEvent) -> Unit
    ) {
        val solutionId = solutionId(item, round, index)
        delay(1800L)
        // A partial, unfinished answer is sent first, so the error below refers to a solution that
        // already exists.
        onEvent(
            PageSolveEvent.SolveEventMessage(
                buildSolveEvent(
                    item.qid,
                    solutionId,
                    text = "Adjusted answer for question ${index + 1}: partial answer before PageQuestionError.",
                    markFinished = false,
                    includeSolution = true
                )
            )
        )
        delay(1200L)
        MockPageSolveFactory.logMockRequest(
            "emit page_question_solve PageQuestionError with solution qid=${item.qid}, solutionId=$solutionId, retryType=${if (spec.canRetry) "allow" else "forbid"}"
        )
        // Sends code -93006 carrying the solutionId from the partial answer above, with the same
        // retry flag mapping.
        onEvent(
            PageSolveEvent.SolveEventMessage(
                MockPageSolveFactory.buildQuestionErrorEvent(
                    -93006,
                    if (spec.canRetry) 1 else 0,
                    item.qid,
                    solutionId,
                    "mock page_question_solve PageQuestionError after solution created"
                )
            )
        )
    }

    private suspend fun emitBatchAdjustDone(onEvent: suspend (PageSolveEvent) -> Unit) {
        onEvent(
            PageSolveEvent.SolveEventMessage(
                SolveEvent().apply {
                    // A bare event with eventType 100 and no payload. It is always emitted
                    // immediately before TransportFinish.
                    eventType = 100
                }
            )
        )
        onEvent(PageSolveEvent.TransportFinish)
    }

    companion object {
        // Numeric question ids yield a numeric solution id; other ids get a suffixed one.
        private fun solutionId(item: PageBatchAdjustItem, round: Long, index: Int): String {
            // For numeric qids, round is raised to at least 1. With qid "42", round 2 and index 0
            // the result is 42 + 2000 + 0 + 1 = 2043, and round 0 gives 1043. The non-numeric
            // branch uses the raw round and ignores index, so "abc" with round 0 gives
            // "abc_baa_solution_0".
            val normalizedRound = round.coerceAtLeast(1L)
            return item.qid.toLongOrNull()?.let { base ->
                (base + normalizedRound * 1000L + index + 1L).toString()
            } ?: "${item.qid}_baa_solution_$round"
        }

        private fun buildSolveEvent(
            qid: String,
            solutionId: String,
            text: String,
            markFinished: Boolean,
            includeSolution: Boolean
        ): SolveEvent =
            SolveEvent().apply {
                // A type-5 event whose chunk is always built. The solution object is attached only
                // when includeSolution is true.
                eventType = 5
                gauthAI = EventGauthAI().apply {
                    questionID = qid
                    if (includeSolution) {
                        solution = createSolution(qid, solutionId, text, markFinished)
                    }
                    chunk = createChunk(solutionId, text, markFinished)
                }
            }
    }
}
