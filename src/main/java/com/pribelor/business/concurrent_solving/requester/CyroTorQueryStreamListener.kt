/*
 * Turns a solve-event SSE stream for one question into launch events on a SafeEventSink. In a
 * full-question event, a question matching questionId produces QuestionKnown, and a matching
 * type-three solution then produces Started; a mismatch produces a success handle instead. The
 * emptySolutions flag set there decides whether the completion event reports an unknown outcome.
 * Errors, other recognised event types and onFinish also emit success handles, while the remaining
 * callbacks do nothing.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexLaunchEvent
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.model.CyroTorHandleUtils
import com.pribelor.business.concurrent_solving.model.questionIdText
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener

internal class CyroTorQueryStreamListener(
    private val questionId: String,
    private val sink: SafeEventSink,
    private val origin: CymemexLaunchOrigin,
) : SseEventListener<SOLVE_EVENT.SolveEvent> {
    /**
     * Written only by the full-question branch and read only by the completion branch.
     */
    private var emptySolutions = false

    override fun onStart() = Unit

    override fun onMessage(data: SOLVE_EVENT.SolveEvent?) {
        val event = data ?: return
        // Locks on the listener so the write and the read of emptySolutions cannot interleave
        // between concurrent onMessage calls.
        synchronized(this) {
            when (event.eventType) {
                // full question event
                7 -> {
                    val question = event.fullQuestion?.question
                    // A missing question, or one whose id differs from questionId, ends this
                    // message with a plain success handle and leaves emptySolutions unchanged.
                    if (question == null || question.questionIdText != questionId) {
                        sink.emit(
                            StreamEventUtils.createSuccessHandle(
                                context = origin,
                            ),
                        )
                        return
                    }
                    val solutions = question.solutions.orEmpty()
                    val type3List = solutions.filter(CyroTorHandleUtils::isTypeThree)
                    // If no full-question event arrives first, this stays false and completion
                    // reports an unknown outcome.
                    emptySolutions = type3List.isEmpty()
                    sink.emit(CymemexLaunchEvent.QuestionKnown(question = question, questionId = questionId))
                    if (type3List.isNotEmpty()) {
                        // Only the first type-three solution is used. If its own question id does
                        // not match, a success handle follows QuestionKnown instead of Started.
                        val solution = type3List.firstOrNull()
                        val solutionId = solution?.solutionIdText
                        if (solution == null || solutionId == null || solution.questionIdText != questionId) {
                            sink.emit(
                                StreamEventUtils.createSuccessHandle(
                                    context = origin,
                                ),
                            )
                            return
                        }
                        sink.emit(CymemexLaunchEvent.Started(solution = solution, questionId = questionId, solutionId = solutionId))
                    }
                }

                // stream complete
                100 -> {
                    // The outcome is known when the question carried no type-three solution.
                    sink.emit(
                        StreamEventUtils.createSuccessHandle(
                            context = origin,
                            outcomeUnknown = !emptySolutions,
                        ),
                    )
                }

                // These two types get the same default success handle, and any other event type is
                // ignored.
                99,
                8 -> {
                    sink.emit(
                        StreamEventUtils.createSuccessHandle(
                            context = origin,
                        ),
                    )
                }
            }
        }
    }

    override fun onEvent(data: SOLVE_EVENT.SolveEvent?) = Unit

    /**
     * Passes the error code and message into the handle so the failure reason reaches the sink.
     */
    override fun onError(code: Int, message: String?) {
        sink.emit(
            StreamEventUtils.createSuccessHandle(
                context = origin,
                errorCode = code,
                debugMessage = message,
            ),
        )
    }

    fun onStreamIncomplete() {
        sink.emit(
            StreamEventUtils.createSuccessHandle(
                context = origin,
            ),
        )
    }

    override fun onChunk(data: String) = Unit

    override fun onLog(log: String) = Unit

    /**
     * Emits a success handle on every finish, even after the completion event has already emitted
     * one.
     */
    override fun onFinish() = onStreamIncomplete()
}
