package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.RequestFailure
import app.cyrotor.action.SolvingEvent2
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.model.SolutionResponseMapper
import com.pribelor.business.concurrent_solving.model.cloneQuestion
import com.pribelor.business.concurrent_solving.model.cloneSolution
import com.pribelor.business.concurrent_solving.model.getSolutionIdText
import com.pribelor.business.concurrent_solving.model.isTypeThree
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexRequestTrace
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.common.network.sse.SseEventListener

/**
 * Maps stream events to SolvingEvent2 values and passes each one to dispatchTerminalEvent with the
 * listener and tracker. Only onMessage, onStreamIncomplete and onError dispatch anything.
 */
internal class SolveEventStreamListener(
    private val origin: CymemexLaunchOrigin,
    private val listener: SafeEventSink,
    private val tracker: CyroTorCymemexRequestTrace
) : SseEventListener<SOLVE_EVENT.SolveEvent> {
    override fun onStart() = Unit

    override fun onMessage(data: SOLVE_EVENT.SolveEvent?) {
        // A null payload is dropped without dispatching.
        val event = data ?: return
        // Unknown event types, and known types that lack the fields they need, give null and
        // return without dispatching.
        val handle = when (event.eventType) {
            // question created
            1 -> {
                val questionCreate = event.questionCreate
                // Question id precedence is questionCreate.questionID, then
                // question.questionIDStr, then question.questionId if it is positive. If none is
                // usable, no QuestionKnown is sent.
                val questionId = SolutionResponseMapper.nonBlankOrNull(questionCreate?.questionID)
                    ?: questionCreate?.question?.let { question ->
                        SolutionResponseMapper.nonBlankOrNull(question.questionIDStr)
                            ?: SolutionResponseMapper.positiveIdToString(question.questionId)
                    }
                questionId?.let {
                    SolvingEvent2.QuestionKnown(question = questionCreate?.question?.cloneQuestion(), questionId = it)
                }
            }
            // stem description updated
            10 -> {
                // Only questions whose stemDesc is set produce StemChanged.
                event.stemDesc?.question?.takeIf { it.stemDesc != null }?.cloneQuestion()?.let { question ->
                    SolvingEvent2.StemChanged(question)
                }
            }
            // tutor solution
            20 -> {
                val realTutor = event.realTutor
                val solution = realTutor?.solution?.cloneSolution()
                // The request id comes from the solution's question id, either the non-blank
                // string or the positive number.
                val requestId = solution?.let { currentSolution ->
                    SolutionResponseMapper.nonBlankOrNull(currentSolution.questionIDStr)
                        ?: SolutionResponseMapper.positiveIdToString(currentSolution.questionID)
                }
                val solutionId = solution?.getSolutionIdText()
                // If the solution, request id or solution id is missing, this falls back to a
                // direct-tutor launch request.
                if (solution != null && requestId != null && solutionId != null) {
                    // Only type-three solutions start directly. Other types fall back, with the
                    // reason recorded.
                    if (isTypeThree(solution)) {
                        SolvingEvent2.Started(
                            solution = solution,
                            requestId = requestId,
                            solutionId = solutionId
                        )
                    } else {
                        SolutionResponseMapper.createLaunchRequested(
                            origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                            shouldFallback = true,
                            failureReason = "unexpected_solution_type"
                        )
                    }
                } else {
                    SolutionResponseMapper.createLaunchRequested(
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        shouldFallback = true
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
                // Server errors never fall back and are retryable only when retryType is 1.
                SolvingEvent2.Failed(
                    RequestFailure(
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        errorCode = serverError?.code,
                        retryable = error?.retryType == 1,
                        shouldFallback = false,
                        errorMessage = serverError?.message
                    )
                )
            }
            // retryable failure
            8 -> {
                SolvingEvent2.Failed(
                    RequestFailure(
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        errorCode = null,
                        retryable = true,
                        shouldFallback = false,
                        errorMessage = null
                    )
                )
            }
            else -> null
        } ?: return

        // A normal finish (type 100) is reported with the same retry reason as onStreamIncomplete.
        val retryReason = if (event.eventType == 100) {
            "stream_incomplete"
        } else {
            null
        }
        dispatchTerminalEvent(
            sink = listener,
            event = handle,
            tracker = tracker,
            retryReason = retryReason
        )
    }

    override fun onEvent(event: SOLVE_EVENT.SolveEvent?) = Unit

    override fun onFinish() = Unit

    override fun onRawData(data: String) = Unit

    override fun onStreamIncomplete() {
        dispatchTerminalEvent(
            sink = listener,
            event = createSuccessHandle(origin),
            tracker = tracker,
            retryReason = "stream_incomplete"
        )
    }

    /**
     * Transport errors go through createSuccessHandle like the other terminal paths, carrying the
     * code and message.
     */
    override fun onError(code: Int, message: String?) {
        dispatchTerminalEvent(
            sink = listener,
            event = createSuccessHandle(
                origin = origin,
                errorCode = code,
                errorMessage = message
            ),
            tracker = tracker,
            retryReason = "transport_error"
        )
    }

    override fun onLog(log: String) = Unit
}
