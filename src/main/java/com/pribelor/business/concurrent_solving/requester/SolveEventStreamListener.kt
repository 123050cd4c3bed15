/*
 * Translates the server-sent solve events of one direct-tutor stream into launch events.
 * onStreamOutput forwards to onMessage, which switches on eventType and builds at most one event;
 * a null message or an unrecognised type dispatches nothing. onFinish goes through
 * onStreamIncomplete. Both it and event type 100 therefore dispatch a success handle tagged
 * "stream_incomplete", and the shown code does not stop both from firing in one stream.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexRequestFailure
import app.cyrotor.action.CymemexLaunchEvent
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.pribelor.business.concurrent_solving.model.cloneQuestion
import com.pribelor.business.concurrent_solving.model.CyroTorHandleUtils.isTypeThree
import com.pribelor.business.concurrent_solving.model.cloneAnswerExt
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.pribelor.business.concurrent_solving.requester.StreamEventUtils.createSuccessHandle
import com.pribelor.business.concurrent_solving.requester.StreamEventUtils.dispatchTerminalEvent
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexRequestTrace
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener

/**
 * Maps stream events to CymemexLaunchEvent values and passes each one to dispatchTerminalEvent with the
 * listener and tracker. Only onMessage, onStreamIncomplete and onError dispatch anything.
 */
internal class SolveEventStreamListener(
    private val origin: CymemexLaunchOrigin,
    private val listener: SafeEventSink,
    private val tracker: CyroTorCymemexRequestTrace
) : SseEventListener<SOLVE_EVENT.SolveEvent> {
    override fun onStart() = Unit

    override fun onStreamOutput(event: SOLVE_EVENT.SolveEvent?) {
        onMessage(event)
    }

    override fun onMessage(data: SOLVE_EVENT.SolveEvent?) {
        val event = data ?: return
        // Every branch yields an event or null; the trailing "?: return" skips dispatch for a
        // null, and so do unknown types.
        val handle = when (event.eventType) {
            // question created
            1 -> {
                val questionCreate = event.questionCreate
                // The question id is looked up in this order: questionCreate.questionID if
                // positiveIdToString accepts it, then the nested question's non-blank string id,
                // then its numeric id. If none of these gives a value, the branch yields null.
                val questionId = questionCreate?.questionID?.let { SolutionResponseMapper.positiveIdToString(it) }
                    ?: questionCreate?.question?.let { question ->
                        SolutionResponseMapper.nonBlankOrNull(question.questionIDStr)
                            ?: SolutionResponseMapper.positiveIdToString(question.questionId)
                    }
                questionId?.let {
                    CymemexLaunchEvent.QuestionKnown(question = questionCreate?.question?.cloneQuestion(), questionId = it)
                }
            }
            // stem description updated
            10 -> {
                // A stem update is dispatched only when the question carries a stemDesc.
                event.stemDesc?.question?.takeIf { it.stemDesc != null }?.cloneQuestion()?.let { question ->
                    CymemexLaunchEvent.StemChanged(question)
                }
            }
            // tutor solution
            20 -> {
                val realTutor = event.realTutor
                val solution = realTutor?.solution?.cloneAnswerExt()
                // The question id comes from the solution's questionIDStr when it is not blank,
                // otherwise from its numeric questionID.
                val requestId = solution?.let { currentSolution ->
                    SolutionResponseMapper.nonBlankOrNull(currentSolution.questionIDStr)
                        ?: SolutionResponseMapper.positiveIdToString(currentSolution.questionID)
                }
                val solutionId = solution?.solutionIdText
                // Started requires the solution, both ids and isTypeThree. A solution that fails
                // isTypeThree gives an unknown-outcome request with "unexpected_solution_type".
                // Any missing piece gives the same request with no message.
                if (solution != null && requestId != null && solutionId != null) {
                    if (isTypeThree(solution)) {
                        CymemexLaunchEvent.Started(
                            solution = solution,
                            questionId = requestId,
                            solutionId = solutionId
                        )
                    } else {
                        SolutionResponseMapper.createLaunchRequested(
                            origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                            outcomeUnknown = true,
                            errorMessage = "unexpected_solution_type"
                        )
                    }
                } else {
                    SolutionResponseMapper.createLaunchRequested(
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        outcomeUnknown = true
                    )
                }
            }
            // stream finished
            100 -> {
                createSuccessHandle(origin)
            }
            // server error
            99 -> {
                val error = event.error
                val serverError = SolutionResponseMapper.toServerError(error?.baseResp)
                // Counts as retryable only when the error's retryType equals 1. Code and message
                // are both null whenever toServerError returns null.
                CymemexLaunchEvent.Failed(
                    CymemexRequestFailure(
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        errorCode = serverError?.code,
                        retryable = error?.retryType == 1,
                        outcomeUnknown = false,
                        errorMessage = serverError?.message
                    )
                )
            }
            // retryable failure
            8 -> {
                // Type 8 carries no code or message and is always marked retryable.
                CymemexLaunchEvent.Failed(
                    CymemexRequestFailure(
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        errorCode = null,
                        retryable = true,
                        outcomeUnknown = false,
                        errorMessage = null
                    )
                )
            }
            else -> null
        } ?: return

        // Only the finished event gets a fail type; every other event is dispatched with null.
        val retryReason = if (event.eventType == 100) {
            "stream_incomplete"
        } else {
            null
        }
        dispatchTerminalEvent(
            sink = listener,
            event = handle,
            context = tracker,
            failType = retryReason
        )
    }

    /**
     * Raw events, chunks and log ids are ignored; only parsed output arriving through
     * onStreamOutput or onMessage yields events.
     */
    override fun onEvent(event: SOLVE_EVENT.SolveEvent?) = Unit

    override fun onFinish() = onStreamIncomplete()

    override fun onChunk(data: String) = Unit

    /**
     * Dispatches the same kind of success handle as event type 100 but is driven by the end of the
     * connection, so it runs even when no type 100 event arrived.
     */
    fun onStreamIncomplete() {
        dispatchTerminalEvent(
            sink = listener,
            event = createSuccessHandle(origin),
            context = tracker,
            failType = "stream_incomplete"
        )
    }

    /**
     * Transport errors pass the code and message into createSuccessHandle and are tagged
     * "transport_error", as in AskForTutorCallback.onFailure.
     */
    override fun onError(code: Int, message: String?) {
        dispatchTerminalEvent(
            sink = listener,
            event = createSuccessHandle(
                context = origin,
                errorCode = code,
                debugMessage = message
            ),
            context = tracker,
            failType = "transport_error"
        )
    }

    override fun onGetLogID(log: String) = Unit
}
