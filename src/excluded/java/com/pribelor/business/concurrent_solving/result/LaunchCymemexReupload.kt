/*
 * Waits for a Cymemex media session's photo result and acts on it only while that session, the old
 * handle and a pending REUPLOAD are all still current. A Ready result dispatches the picked media
 * as a reupload selection, and an Idle result shows a selection-failed toast. Errors are logged
 * and toasted under the same session check. The session is always closed, and a still-current one
 * is cleared, with Resume sent if the handle is unchanged.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.ReuploadConfirmation
import app.cyrotor.action.SolvingEvent
import app.cymemex.CymemexMediaSession
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.ss.commonbusiness.context.BaseActivity
import java.util.concurrent.CancellationException
import photo.question.PhotoCropState

private suspend fun CyroTorFragment.launchCymemexReupload(
    session: CymemexMediaSession,
    oldHandle: CymemexHandleSnapshot,
    host: BaseActivity,
) {
    try {
        val result = session.fetchResult()
        val state = viewModel?.uiState?.value
        // Identity checks drop results that arrive after a newer session or handle has replaced
        // these, so a stale pick is never applied.
        if (
            cymemexMediaSession === session &&
            state != null &&
            state.cymemexState.handle === oldHandle &&
            state.cymemexState.pendingRecoverAction == CymemexRecoverAction.REUPLOAD
        ) {
            // Any crop state other than Ready or Idle is ignored without feedback. A Ready result
            // with no current media also dispatches nothing.
            if (result is PhotoCropState.Ready) {
                session.currentMedia()?.let { media ->
                    viewModel?.handleAction(
                        SolvingEvent.CymemexReuploadSelected(
                            ReuploadConfirmation(
                                handle = oldHandle,
                                media = media,
                            ),
                        ),
                    )
                }
            } else if (result == PhotoCropState.Idle) {
                val toast = ToastManager.Factory.create(null, 0, 7)
                ToastManager.Request.show(
                    toast,
                    host.getString(R.string.concurrent_solve_photo_selection_failed),
                )
            }
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown, so neither the log nor the toast runs for it; the finally
        // block still closes the session.
        throw cancellation
    } catch (error: Exception) {
        CyroTorLogger.errorWithThrowable(
            tag = "CyroTorPage",
            message = "open Real Tutor reupload failed",
            throwable = error,
        )
        // No toast is shown over a finishing or destroyed activity, or for a session that has
        // already been superseded.
        if (cymemexMediaSession === session && !host.isFinishing && !host.isDestroyed) {
            val toast = ToastManager.Factory.create(null, 0, 7)
            ToastManager.Request.show(toast, host.getString(R.string.concurrent_solve_photo_selection_failed))
        }
    } finally {
        session.close()
        // Clearing only the matching session leaves any newer session started meanwhile untouched.
        if (cymemexMediaSession === session) {
            cymemexMediaSession = null
            val current = viewModel?.uiState?.value?.cymemexState?.handle
            if (current === oldHandle) {
                viewModel?.handleAction(SolvingEvent.Resume)
            }
        }
    }
}
