/*
 * Opens the Cymemex confirmation screen for a request. It passes an expired grade key only when
 * there is no reupload and the stored handle matches the request's question. Any failure other
 * than cancellation is logged, and the purchase handler is told when a return token exists.
 * Afterwards the flow restarts with Start only if the given handler is still the fragment's
 * current one.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorCymemexConfirmationRequest
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.ReuploadConfirmation
import app.cyrotor.action.SolvingEvent
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexConfirmationHandler
import com.pribelor.business.concurrent_solving.interaction.CyroTorCymemexConfirmationLauncher
import com.ss.commonbusiness.context.BaseActivity
import java.util.concurrent.CancellationException

private suspend fun CyroTorFragment.launchCymemexConfirmation(
    state: CyroTorUiState,
    host: BaseActivity,
    pageId: String,
    request: CyroTorCymemexConfirmationRequest,
    reupload: ReuploadConfirmation?,
    returnToken: String?,
    purchasedPoints: Long?,
    handler: CyroTorCymemexConfirmationHandler,
) {
    try {
        // A reupload never carries an expired key. Otherwise the handle counts only if its
        // question id, with null read as empty, equals the request's: q1 against q1 keeps it, q1
        // against q2 gives null.
        val expiredHandle = if (reupload != null) {
            null
        } else {
            state.cymemexState.handle?.takeIf { expired -> expired.questionId.orEmpty() == request.questionId }
        }
        CyroTorCymemexConfirmationLauncher.launch(
            activity = host,
            pageId = pageId,
            request = request,
            reuploadImagePath = reupload?.media?.image?.previewUri,
            expiredGradeKey = expiredHandle?.gradeKey,
            entryType = returnToken,
            userConsumePoint = purchasedPoints,
        )
    } catch (cancellation: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being logged as a failed
        // launch.
        throw cancellation
    } catch (error: Exception) {
        returnToken?.let { token ->
            cymemexPurchaseHandler?.onConfirmationFailed(token)
        }
        CyroTorLogger.errorWithThrowable(
            tag = "CyroTorPage",
            message = "open Real Tutor confirmation failed",
            throwable = error,
        )
    } finally {
        if (cymemexConfirmationHandler === handler) {
            viewModel?.handleAction(SolvingEvent.Start)
        }
    }
}
