/*
 * Handles a confirmation result for one page with its grade key, dismissing the purchase handler
 * first. A pending reupload in the exposed UI state wins and is confirmed to the view model. When
 * confirmation awaits a result for a direct tutor with an answer, it tries to swap the session's
 * launch handle for a fresh one built from the old handle's media, and falls back to dispatching
 * Start. Otherwise it reports a confirm-returned event under the active handle id or the page id.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.model.CymemexStateRules
import com.pribelor.business.concurrent_solving.requester.CyroTorCymemexLaunchHandle
import com.pribelor.business.concurrent_solving.requester.TargetPageRequest
import app.cyrotor.action.SolvingEvent
import app.cymemex.CymemexMediaInput
import java.util.UUID

internal class ConfirmationResultHandler(
    private val fragment: CyroTorFragment,
    private val pageId: String,
) : (Long) -> Unit {
    override fun invoke(gradeKey: Long) {
        fragment.cymemexPurchaseHandler?.dismiss(null)

        val solvingViewModel = fragment.viewModel
        // This reads the exposed uiState, unlike the innerUiState used below; a null view model
        // makes this null and skips the reupload branch.
        val pendingReupload = solvingViewModel?.uiState?.value
            ?.cymemexState
            ?.pendingReupload

        if (pendingReupload != null) {
            solvingViewModel?.handleAction(
                SolvingEvent.CymemexReuploadConfirmed(
                    pageId = pageId,
                    gradeKey = gradeKey,
                ),
            )
            return
        }

        if (solvingViewModel == null) {
            return
        }

        val cymemexState = solvingViewModel.innerUiState.value.cymemexState
        // Both conditions must hold: for example, AWAITING_RESULT without a direct tutor answer
        // falls through to the confirm-returned event at the end.
        val shouldStartFreshUpload =
            cymemexState.confirmationState ==
                CymemexConfirmationState.AWAITING_RESULT &&
                CymemexStateRules.isDirectTutorWithAnswer(cymemexState)
        if (shouldStartFreshUpload) {
            val session = solvingViewModel.cymemexPageSession
            var launched = false
            // A closed session yields no previous handle, so nothing is swapped and Start is
            // dispatched instead.
            val previous = if (!session.isClosed) session.launchHandle else null
            if (previous != null) {
                // Replace the registered handle with a new one for the same page; restore it if the new one fails to start.
                val registry = session.registry
                var handle: CyroTorCymemexLaunchHandle? = null
                // The swap happens only if the registry still maps this id to this exact instance
                // and that handle's own state still qualifies; otherwise handle stays null.
                if (registry.handles[previous.handleId] === previous &&
                    CymemexStateRules.isDirectTutorWithAnswer(previous.state.value.cymemexState)
                ) {
                    val media = previous.media
                    if (media != null) {
                        val targetPageId = previous.handleId
                        // The new request uses the previous handle id for both page ids, with a
                        // fresh random name and the current time; a null request skips the swap.
                        val request = TargetPageRequest.create(
                            targetPageId,
                            CymemexMediaInput(
                                targetPageId,
                                UUID.randomUUID().toString(),
                                System.currentTimeMillis(),
                                media,
                            ),
                            gradeKey,
                            targetPageId,
                        )
                        if (request != null) {
                            val next = registry.handleFactory(request)
                            // The new handle is registered before start(). If start returns false
                            // or throws, the previous handle is put back and the new one closed,
                            // and a throw still propagates.
                            registry.handles[previous.handleId] = next
                            val started = try {
                                if (!next.start()) {
                                    registry.handles[previous.handleId] = previous
                                    next.close()
                                    false
                                } else {
                                    true
                                }
                            } catch (e: Throwable) {
                                registry.handles[previous.handleId] = previous
                                next.close()
                                throw e
                            }
                            if (started) {
                                // The previous handle is closed only after its replacement has
                                // started.
                                previous.close()
                                handle = next
                            }
                        }
                    }
                }
                if (handle != null) {
                    // Any running launch job is cancelled before attaching, and launched takes
                    // attach's result.
                    session.launchJob?.cancel(null)
                    launched = session.attach(handle)
                }
            }
            // Reached when no swap happened or attach returned false.
            if (!launched) {
                solvingViewModel.dispatchAction(SolvingEvent.Start)
            }
            return
        }

        // Falls back to the given pageId when the session has no launch handle.
        val requestId =
            solvingViewModel
                .cymemexPageSession
                .launchHandle
                ?.handleId
                ?: pageId
        solvingViewModel.handleAction(
            SolvingEvent.CymemexConfirmReturned(
                pageId = requestId,
                requestName = UUID.randomUUID().toString(),
                gradeKey = gradeKey,
            ),
        )
    }
}
