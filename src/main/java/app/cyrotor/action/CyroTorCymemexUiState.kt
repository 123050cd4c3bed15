/*
 * Holds everything shown about one Cymemex request as a single value: whether it is available, its
 * confirmation and request progress, the returned solution and display stage, and any request or
 * poll failure. It also carries feedback, pending recover, reupload and answer-read choices, and
 * two flags about the initial snapshot and the current page.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CymemexAvailability
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Every field has a default, so the no-argument constructor gives a hidden, idle, not-requested
 * state with both flags false and every nullable field null; as a data class, copy can derive a
 * changed state.
 */
internal data class CyroTorCymemexUiState(
    val availability: CymemexAvailability = CymemexAvailability.HIDDEN,
    val confirmationState: CymemexConfirmationState = CymemexConfirmationState.IDLE,
    val requestState: CymemexRequestState = CymemexRequestState.NOT_REQUESTED,
    val solution: Solution? = null,
    val displayStage: CymemexDisplayStage? = null,
    val handle: CymemexHandleSnapshot? = null,
    val requestFailure: CymemexRequestFailure? = null,
    val pollFailure: CymemexPollFailure? = null,
    // Always null in this state
    val quota: Any? = null,
    val feedback: CymemexFeedbackState = CymemexFeedbackState.NONE,
    val pendingRecoverAction: CymemexRecoverAction? = null,
    val pendingReupload: CymemexReuploadConfirmation? = null,
    val feedbackInteraction: CymemexFeedbackInteraction? = null,
    val answerRead: CymemexAnswerReadState? = null,
    val awaitingInitialSnapshot: Boolean = false,
    val wasLaunchedInCurrentPage: Boolean = false,
)
