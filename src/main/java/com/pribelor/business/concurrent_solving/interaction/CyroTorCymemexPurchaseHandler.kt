/*
 * Runs one purchase round for the host page at a time: beginPurchase snapshots the awaiting
 * confirmation state and hands out a token, handleBusiness accepts a matching purchase message
 * from that page, and takeReopenAction turns the accepted round into a resume event. The rounds
 * are kept in the mutable fields pendingPurchase, returnedPurchase and purchaseAccepted.
 * resolveEvent rechecks the snapshot against the live state at each of these steps, so a round
 * that drifts from the state yields nothing. The expected order is begin, purchase message, then
 * reopen. close stops all further rounds.
 */
package com.pribelor.business.concurrent_solving.interaction

import app.business.BusinessHandler
import app.cyrotor.action.CyroTorUiState as ConcurrentSolvingState
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexReuploadConfirmation as ReuploadConfirmation
import app.cyrotor.action.SolvingEvent
import app.cyrotor.action.getQuestionId
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.model.CymemexAvailabilityRules
import com.pribelor.business.concurrent_solving.model.CymemexRecoveryPolicy as CymemexStateRules
import org.json.JSONObject
import java.util.UUID

/**
 * Reads live state through getState and isHostActive. Receives page messages through
 * handleBusiness and moves their handling onto the main thread with dispatchToMain.
 */
internal class CyroTorCymemexPurchaseHandler(
    private val hostPageId: String,
    private val dispatchToMain: (() -> Unit) -> Unit,
    private val isHostActive: () -> Boolean,
    private val getState: () -> ConcurrentSolvingState?,
    private val onPurchased: (String) -> Unit
) : BusinessHandler, AutoCloseable {
    /**
     * Snapshot taken when a round begins. resolveEvent compares the live state against questionId,
     * handle, requestState and reupload, and purchasedPoints is filled from an accepted purchase
     * message.
     */
    private data class PendingPurchase(
        val token: String,
        val questionId: String?,
        val handle: CymemexHandleSnapshot?,
        val requestState: CymemexRequestState,
        val intent: ResumeIntent,
        val reupload: ReuploadConfirmation?,
        val purchasedPoints: Long?
    )

    /**
     * Picked in beginPurchase and decides which event resolveEvent produces and which recover
     * action it tolerates.
     */
    private enum class ResumeIntent {
        INITIAL,
        EXISTING_RETRY,
        DIRECT_RETRY,
        REUPLOAD
    }

    /**
     * Volatile because handleBusiness reads it before dispatching to the main thread, and close
     * can flip it to false.
     */
    @Volatile
    private var active: Boolean = true
    /**
     * Round that was begun and is waiting for a purchase message and then a reopen.
     */
    private var pendingPurchase: PendingPurchase? = null
    /**
     * Round already turned into an event; kept so the next beginPurchase can carry its
     * purchasedPoints forward.
     */
    private var returnedPurchase: PendingPurchase? = null
    /**
     * Set once per round in handleBusiness; blocks duplicate messages and is required by
     * takeReopenAction.
     */
    private var purchaseAccepted: Boolean = false

    fun beginPurchase(state: ConcurrentSolvingState): String? {
        // Read before clearPending wipes it.
        val staleAcceptedPurchase = returnedPurchase
        // Every new begin discards the previous round, so tokens handed out earlier stop matching.
        clearPending()
        // A round starts only while the confirmation is AWAITING_RESULT on an active host with a
        // non-blank page id.
        if (!active || hostPageId.isBlank() || !isHostActive() ||
            state.cymemexState.confirmationState != CymemexConfirmationState.AWAITING_RESULT
        ) {
            return null
        }

        val pending = state.cymemexState.pendingReupload
        // Priority order: a pending reupload wins, then a direct tutor with an answer, then a
        // retry-same-question recover action, otherwise INITIAL.
        val resumeIntent =
            when {
                pending != null -> ResumeIntent.REUPLOAD
                CymemexStateRules.isDirectTutorWithAnswer(state.cymemexState) ->
                    ResumeIntent.DIRECT_RETRY
                state.cymemexState.pendingRecoverAction ==
                    CymemexRecoverAction.RETRY_SAME_QUESTION -> ResumeIntent.EXISTING_RETRY
                else -> ResumeIntent.INITIAL
            }
        val result = PendingPurchase(
            token = UUID.randomUUID().toString(),
            questionId = state.getQuestionId(),
            handle = state.cymemexState.handle,
            requestState = state.cymemexState.requestState,
            intent = resumeIntent,
            reupload = pending,
            purchasedPoints = staleAcceptedPurchase
                ?.takeIf { resolveEvent(it, state) != null }
                ?.purchasedPoints
        )
        // A token is returned only if the fresh snapshot already resolves; otherwise no round is
        // pending, because clearPending has already run.
        return if (resolveEvent(result, state) != null) {
            pendingPurchase = result
            result.token
        } else {
            null
        }
    }

    fun takeReopenAction(returnToken: String): SolvingEvent? {
        val pending = pendingPurchase ?: return null
        // Needs an accepted purchase whose token matches the one coming back.
        if (!active || !isHostActive() || !purchaseAccepted || pending.token != returnToken) {
            return null
        }

        val state = getState() ?: return null
        val cymemexState = state.cymemexState
        // The confirmation must already be IDLE with no recover action pending before the flow may
        // resume.
        if (cymemexState.confirmationState != CymemexConfirmationState.IDLE ||
            cymemexState.pendingRecoverAction != null
        ) {
            return null
        }
        CyroTorLogger.debugLazy("CyroTorPurchase") {
            "EquityTiming stage=reopen_action page=$hostPageId round=${returnToken.hashCode()}"
        }
        val event = resolveEvent(pending, state)
        // Clearing first makes this a one-shot call: a second call finds pendingPurchase null and
        // returns null. A successful round moves into returnedPurchase.
        clearPending()
        if (event != null) {
            returnedPurchase = pending
        }
        return event
    }

    /**
     * With no token, everything is reset. With a token, only entries holding that token are
     * cleared, so a stale token cannot wipe a newer round.
     */
    fun clearPending(token: String? = null) {
        if (token == null) {
            pendingPurchase = null
            returnedPurchase = null
            purchaseAccepted = false
        } else {
            if (pendingPurchase?.token == token) {
                pendingPurchase = null
                purchaseAccepted = false
            }
            if (returnedPurchase?.token == token) {
                returnedPurchase = null
            }
        }
    }

    // Returns the event that resumes the flow, or null when the state no longer matches the purchase.
    private fun resolveEvent(
        pending: PendingPurchase,
        state: ConcurrentSolvingState
    ): SolvingEvent? {
        // Only REUPLOAD and EXISTING_RETRY tolerate a pending recover action, and it must be their
        // own. For the other intents requiredAction is null, so any non-null action fails the
        // check below.
        val requiredAction =
            when (pending.intent) {
                ResumeIntent.REUPLOAD -> CymemexRecoverAction.REUPLOAD
                ResumeIntent.EXISTING_RETRY -> CymemexRecoverAction.RETRY_SAME_QUESTION
                else -> null
            }
        // The live state must still match the snapshot. A pending reupload, if present, must equal
        // the one captured.
        if (state.getQuestionId() != pending.questionId ||
            state.cymemexState.handle != pending.handle ||
            state.cymemexState.requestState != pending.requestState ||
            state.cymemexState.pendingRecoverAction.let { it != null && it != requiredAction } ||
            state.cymemexState.pendingReupload.let { it != null && it != pending.reupload }
        ) {
            return null
        }

        // Builds the state as if the confirmation were dismissed. Only the INITIAL branch uses it,
        // for its eligibility check.
        val confirmation =
            state.cymemexState.copy(
                confirmationState = CymemexConfirmationState.IDLE,
                pendingReupload = null,
                feedbackInteraction = null
            )
        val resumeState =
            state.copy(
                cymemexState = confirmation
            )
        return when (pending.intent) {
            ResumeIntent.REUPLOAD -> {
                val reupload = pending.reupload ?: return null
                val cymemexState = state.cymemexState
                // The reupload must belong to this page, carry a trace id, come from the current
                // handle, point at the snapshot question, and still be the recover action the
                // rules choose.
                val matches =
                    reupload.media.pageId == hostPageId &&
                        reupload.media.traceId.isNotBlank() &&
                        reupload.sourceHandle == cymemexState.handle &&
                        cymemexState.handle?.questionId == pending.questionId &&
                        CymemexStateRules.getRecoverAction(cymemexState) ==
                        CymemexRecoverAction.REUPLOAD
                if (matches) {
                    SolvingEvent.CymemexReuploadSelected(reupload)
                } else {
                    null
                }
            }
            ResumeIntent.EXISTING_RETRY -> {
                val cymemexState = state.cymemexState
                // Needs a non-blank question that the handle still points at, no direct-tutor
                // answer, and either existing-question eligibility or a retry-same-question
                // recover action.
                val matches =
                    !pending.questionId.isNullOrBlank() &&
                        cymemexState.handle?.questionId == pending.questionId &&
                        !CymemexStateRules.isDirectTutorWithAnswer(cymemexState) &&
                        (
                            CymemexStateRules.isExistingQuestionEligible(cymemexState) ||
                                CymemexStateRules.getRecoverAction(cymemexState) ==
                                CymemexRecoverAction.RETRY_SAME_QUESTION
                            )
                if (!matches) {
                    null
                } else {
                    SolvingEvent.Pause
                }
            }
            ResumeIntent.DIRECT_RETRY -> {
                val cymemexState = state.cymemexState
                // Resumes only while a direct tutor answer is still present.
                if (CymemexStateRules.isDirectTutorWithAnswer(cymemexState)) {
                    SolvingEvent.Pause
                } else {
                    null
                }
            }
            ResumeIntent.INITIAL -> {
                // Needs a question id and confirmation eligibility in the IDLE-adjusted state.
                if (pending.questionId.isNullOrBlank() ||
                    !CymemexAvailabilityRules.isConfirmationEligible(
                        resumeState,
                        CymemexConfirmationState.IDLE
                    )
                ) {
                    null
                } else {
                    SolvingEvent.Stop
                }
            }
        }
    }

    /**
     * After this, handleBusiness and every later round are ignored.
     */
    override fun close() {
        active = false
        clearPending()
    }

    override fun handleBusiness(
        dataMap: Map<String, String>,
        dataString: String,
        pageId: String?
    ) {
        // Drops messages for other pages and any message after close.
        if (!active || hostPageId.isBlank() || pageId != hostPageId) {
            return
        }
        // Malformed JSON is dropped silently.
        val json = runCatching { JSONObject(dataString) }.getOrNull() ?: return
        val returnToken = json.opt("returnToken") as? String
        if (returnToken.isNullOrBlank()) {
            return
        }
        // opt returns the raw value, so only the exact strings "membership" or "points" pass.
        if (json.opt("purchaseType") !in listOf("membership", "points")) {
            return
        }
        CyroTorLogger.debugLazy("CyroTorPurchase") {
            "EquityTiming stage=purchase_received page=$hostPageId round=${returnToken.hashCode()} " +
                "purchaseType=${json.optString("purchaseType")} " +
                "eventPoints=${
                json.optJSONObject("userEquity")
                    ?.optString("remainPoints")
                    ?.toLongOrNull()
                }"
        }
        // The rest runs on the main thread, so the shared fields are checked and changed there.
        dispatchToMain {
            val pending = pendingPurchase ?: return@dispatchToMain
            // A message with an already accepted or foreign token is ignored, so duplicates call
            // onPurchased only once.
            if (!active || !isHostActive() || purchaseAccepted ||
                pending.token != returnToken
            ) {
                return@dispatchToMain
            }
            val state = getState() ?: return@dispatchToMain
            // The state must still match the snapshot when the message arrives.
            if (resolveEvent(pending, state) == null) {
                return@dispatchToMain
            }
            purchaseAccepted = true
            // A missing key gives an empty string and thus null. "120" becomes 120, while "-5" or
            // "abc" become null.
            val eventPoints =
                json.optJSONObject("userEquity")
                    ?.optString("remainPoints")
                    ?.toLongOrNull()
                    ?.takeIf { it >= 0L }
            pendingPurchase = pending.copy(purchasedPoints = eventPoints)
            CyroTorLogger.debugLazy("CyroTorPurchase") {
                "EquityTiming stage=purchase_accepted page=$hostPageId round=${returnToken.hashCode()}"
            }
            // Reports the accepted token. A later takeReopenAction with this token yields the
            // event.
            onPurchased(returnToken)
        }
    }
}
