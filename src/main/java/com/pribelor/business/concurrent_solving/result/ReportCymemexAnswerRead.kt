/*
 * Reports to the service that an answer was read and feeds the outcome back into the view model's
 * reducer. The callback-based request is bridged into a suspending call, and the Boolean result
 * becomes a SolvingEvent.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.requester.ReportQuestionCallback
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventReq
import com.welsato.h.service.proto.Pb_I_Service
import app.cyrotor.action.CymemexAnswerReadState
import app.cyrotor.action.SolvingEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the report finishes, then dispatches CymemexAnswerReadCompleted with the
 * outcome. If the coroutine is cancelled first, nothing is dispatched.
 */
internal suspend fun CyroTorViewModel.reportCymemexAnswerRead(request: CymemexAnswerReadState) {
    // The continuation is handed to ReportQuestionCallback, and apart from the catch below,
    // nothing in this function resumes it.
    val success = suspendCancellableCoroutine<Boolean> { continuation ->
        val callback = ReportQuestionCallback(continuation)
        // Only exceptions thrown while building the request or starting the call are caught here.
        try {
            Pb_I_Service.reportQuestionEventAsync(
                ReportQuestionEventReq().apply {
                    questionID = request.target.questionId
                    solutionID = request.target.solutionId
                    answerID = request.target.answerId
                    eventType = 1
                },
                callback,
            )
        } catch (e: Throwable) {
            // Report failed to start: finish with "not successful"
            if (continuation.isActive) {
                // isActive is false once the continuation has been resumed or cancelled, so it is
                // never resumed twice.
                continuation.resume(false)
            }
        }
    }

    reduceAndHandleSideEffects(
        SolvingEvent.CymemexAnswerReadCompleted(
            request = request,
            success = success,
        ),
    )
}
