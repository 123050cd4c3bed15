/*
 * Turns solution poll responses into SolutionSnapshotEvent values, builds failure events, and
 * reads content and feedback from AnswerExt. mapSolutionResponse checks in order the expected id,
 * a missing response, a server error from toServerError, a missing solution, an id mismatch and
 * the solution type, and emits SnapshotChanged only when every check passes. createFailure and
 * createLaunchRequested share one rule: a server message, when present, overrides the errorMessage
 * argument.
 */
package com.pribelor.business.concurrent_solving.model

import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.GetSolutionResp
import com.welsato.h.question.proto.PB_QUESTION.Solution
import app.cyrotor.action.CymemexPollFailure
import app.cyrotor.action.CymemexRequestFailure
import app.cyrotor.action.SolutionSnapshotEvent
import app.cyrotor.action.CymemexLaunchEvent

internal object SolutionResponseMapper {
    /**
     * code is never zero here, and message is null when both message sources are blank.
     */
    data class ServerError(
        val code: Int,
        val message: String?,
    )

    // Prefers the first answer that carries an image, otherwise the first answer.
    fun findPreferredAnswerExt(solution: Solution?): AnswerExt? {
        val candidates = solution?.answerExts.orEmpty()
        return candidates.firstOrNull(::hasImage) ?: candidates.firstOrNull()
    }

    fun toServerError(resp: BaseResp?): ServerError? {
        val base = resp ?: return null
        // Error code wins over status code and zero counts as unset, so error 0 with status 500
        // yields 500, and both zero yield no error.
        val code = base.error?.code?.takeIf { it != 0 }
            ?: base.statusCode?.takeIf { it != 0 }
            ?: return null
        // The message is chosen independently of which code was used.
        val message = nonBlankOrNull(base.error?.eMessage)
            ?: nonBlankOrNull(base.statusMessage)
        return ServerError(code = code, message = message)
    }

    fun mapSolutionResponse(resp: GetSolutionResp?, expectedSolutionId: String): SolutionSnapshotEvent {
        // A blank expected id is rejected as non-retryable before the response is examined.
        if (expectedSolutionId.isBlank()) {
            return createFailure(retryable = false, errorMessage = "invalid_expected_solution_id")
        }
        if (resp == null) {
            // A missing response is retryable and marked outcome unknown.
            return createFailure(retryable = true, outcomeUnknown = true)
        }
        // Server errors are always reported as retryable.
        toServerError(resp.baseResp)?.let { serverError ->
            return createFailure(server = serverError, retryable = true)
        }

        // A response without a solution is a retryable failure with no message.
        val solution = resp.solution?.cloneAnswerExt() ?: return createFailure(retryable = true)
        if (solution.solutionIdText != expectedSolutionId) {
            return createFailure(retryable = false, errorMessage = "solution_id_mismatch")
        }
        // Any solution type other than 3 is rejected as non-retryable.
        if (solution.solutionType != 3) {
            return createFailure(retryable = false, errorMessage = "unexpected_solution_type")
        }
        return SolutionSnapshotEvent.SnapshotChanged(solution)
    }

    fun feedbackStateOf(ext: AnswerExt?): CymemexFeedbackState {
        return when (ext?.feedbackType) {
            // Only feedback types 1 and 2 map to a state; other values and a null ext give NONE.
            1 ->
                CymemexFeedbackState.HELPFUL
            2 ->
                CymemexFeedbackState.UNHELPFUL
            else -> CymemexFeedbackState.NONE
        }
    }

    /**
     * Content counts as displayable with non-blank answer text or any image.
     */
    fun hasDisplayableContent(ext: AnswerExt?): Boolean =
        !ext?.answer?.answerText.isNullOrBlank() || hasImage(ext)

    fun hasImage(ext: AnswerExt?): Boolean {
        // Either a non-blank answer image URI or a non-blank explanation image URI is enough.
        return !ext?.answer?.answerImg?.uri.isNullOrBlank() ||
            !ext?.answer?.explanationImg?.uri.isNullOrBlank()
    }

    /**
     * Builds a launch Failed event carrying the origin; retryable defaults to false here, unlike
     * createFailure.
     */
    fun createLaunchRequested(
        origin: CymemexLaunchOrigin,
        server: ServerError? = null,
        retryable: Boolean = false,
        outcomeUnknown: Boolean = false,
        errorMessage: String? = null,
    ) = CymemexLaunchEvent.Failed(
        CymemexRequestFailure(
            origin = origin,
            errorCode = server?.code,
            retryable = retryable,
            outcomeUnknown = outcomeUnknown,
            errorMessage = server?.message ?: errorMessage,
        ),
    )

    /**
     * Builds a poll Failed event, retryable by default.
     */
    fun createFailure(
        server: ServerError? = null,
        outcomeUnknown: Boolean = false,
        retryable: Boolean = true,
        errorMessage: String? = null,
    ) = SolutionSnapshotEvent.Failed(
        CymemexPollFailure(
            errorCode = server?.code,
            retryable = retryable,
            outcomeUnknown = outcomeUnknown,
            errorMessage = server?.message ?: errorMessage,
        ),
    )

    /**
     * Zero and negative ids give null, e.g. 15 gives "15" and 0 gives null.
     */
    fun positiveIdToString(id: Long): String? = id.takeIf { it > 0L }?.toString()

    /**
     * Null, empty and whitespace-only values all give null; otherwise the value is returned as is.
     */
    fun nonBlankOrNull(value: String?): String? = value.takeIf { it?.isNotBlank() == true }
}
