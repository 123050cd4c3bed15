/*
 * Keeps one page's view of a cymemex launch: it binds a shared launch handle from the registry,
 * forwards that handle's snapshots to onSnapshot, restores a page from saved ids, and replays a
 * streamed question query into the bound handle. Only bind and close change the bound handle;
 * restore reaches bind through the binder lambdas, and recoverQuestion binds first when nothing is
 * bound. The collector, restore and the recovery loop all share lastSnapshot, so a snapshot pushed
 * directly is not delivered a second time by the collector. After close, every entry point returns
 * early and the held handle goes back to the registry.
 */
package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRecoveryDecision
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexRecoveryKey
import app.cyrotor.action.CymemexRequestFailure
import app.cyrotor.action.CyroTorCymemexLaunchSnapshot as CymemexSnapshot
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CymemexLaunchEvent
import com.pribelor.business.concurrent_solving.core.CymemexStateReducer
import com.pribelor.business.concurrent_solving.model.CymemexAvailabilityRules
import com.pribelor.business.concurrent_solving.model.QuestionReducer
import com.pribelor.business.concurrent_solving.model.copyAnswerExt
import com.pribelor.business.concurrent_solving.model.copyQuestion
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class CyroTorCymemexPageSession(
    private val scope: CoroutineScope,
    private val onSnapshot: (CymemexSnapshot) -> Unit,
) : AutoCloseable {
    private val registry = CyroTorCymemexLaunchRegistry.instance
    private val gateway = CyroTorCymemexGateway()
    /**
     * The handle whose snapshots currently reach onSnapshot; bind replaces it and close clears it.
     */
    internal var launchHandle: CyroTorCymemexLaunchHandle? = null
    private var bindJob: Job? = null
    private var recoverJob: Job? = null
    internal var lastSnapshot: CymemexSnapshot? = null
    /**
     * Set on the first restore call, so a later call does nothing even if the first attempt ended
     * unresolved.
     */
    private var restoreStarted = false
    internal var closed = false

    /**
     * Returns false only when the session is closed. If the same handle instance is bound again it
     * stays registered, because release skips a handle identical to the new one; any other
     * previous handle is released before the swap.
     */
    fun bind(handle: CyroTorCymemexLaunchHandle): Boolean {
        if (closed) return false
        bindJob?.cancel()
        launchHandle?.takeIf { it !== handle }?.let(registry::release)
        launchHandle = handle
        // The current value is delivered synchronously, so the caller sees state before the
        // collector starts. The collector then drops any emission equal to lastSnapshot, so a
        // replay of this same value is not sent twice.
        val snapshot = handle.snapshots.value
        lastSnapshot = snapshot
        onSnapshot(snapshot)
        // The guard inside the collector stops a stale collector from forwarding once close has
        // run or another handle is bound, even before its cancellation takes effect.
        bindJob = scope.launch {
            handle.snapshots.collect { snapshot ->
                if (!closed && launchHandle === handle && snapshot != lastSnapshot) {
                    lastSnapshot = snapshot
                    onSnapshot(snapshot)
                }
            }
        }
        return true
    }

    fun restore(pageId: String?, questionId: String?, traceId: String?) {
        if (closed || restoreStarted) return
        restoreStarted = true
        // A null or blank trace id becomes a random UUID, so every started or failed snapshot
        // built below carries a non-blank trace.
        val trace = traceId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        val key = CymemexRecoveryKeys.resolve(pageId, questionId)
        // The binder's lambdas route back into this session: a live handle is found through the
        // registry entry's current snapshot, and binding or querying both end in bind.
        val binder = LiveHandleBinder(
            findLiveHandle = { id -> registry.handles[id]?.snapshots?.value?.cymemex?.handle },
            bindLiveHandle = { handle -> registry.handles[handle.pageId]?.let(::bind) == true },
            querySolution = { solvedQuestionId, solutionId -> querySolution(key, trace, solvedQuestionId, solutionId) },
        )
        val restoredKey = CymemexRecoveryKeys.resolve(pageId, questionId)
        // Combines the restored key with any key the binder already holds for the same page before
        // deciding how to recover.
        val mergedKey = restoredKey?.let {
            binder.currentKey?.takeIf { held -> held.pageId == it.pageId }?.let { held ->
                it.copy(questionId = it.questionId ?: held.questionId, solutionId = it.solutionId ?: held.solutionId)
            } ?: it
        }
        // Picks a BindingState; only an Unresolved result produces the failure snapshot below.
        val state = if (mergedKey == null) {
            binder.reset()
        } else {
            // A previous binding is reused only while it still matches the restored key.
            val current = when (val previous = binder.state) {
                is BindingState.Bound -> previous.takeIf {
                    CymemexAvailabilityRules.resolveRecoveryDecision(mergedKey, previous.handle) == CymemexRecoveryDecision.BIND_HANDLE
                }
                is BindingState.QueryStarted -> previous.takeIf { previous.key == mergedKey }
                is BindingState.Unresolved, null -> null
            }
            // When nothing can be reused, the binder is cleared and the decision is made afresh
            // from the live handle registered for the page.
            current ?: run {
                binder.currentKey = mergedKey
                binder.state = null
                val liveHandle = binder.findLiveHandle(mergedKey.pageId)
                when (CymemexAvailabilityRules.resolveRecoveryDecision(mergedKey, liveHandle)) {
                    CymemexRecoveryDecision.BIND_HANDLE -> {
                        if (liveHandle == null) {
                            BindingState.Unresolved(mergedKey)
                        } else {
                            // Example: pageId "p", traceId "t", questionId null and solutionId "s"
                            // fails the check, because a solution id needs a question id. Changing
                            // this to questionId "q" with solutionId null passes and yields the
                            // key ("p", "q", null).
                            val handleQuestionId = liveHandle.questionId
                            val handleSolutionId = liveHandle.solutionId
                            // Only a handle with a complete, consistent identity can be rebound.
                            val handleKey = if (!liveHandle.pageId.isBlank() && !liveHandle.traceId.isBlank() &&
                                handleQuestionId?.isBlank() != true && handleSolutionId?.isBlank() != true &&
                                (handleSolutionId == null || handleQuestionId != null)
                            ) {
                                CymemexRecoveryKey(liveHandle.pageId, handleQuestionId, handleSolutionId)
                            } else {
                                null
                            }
                            // bindLiveHandle gives false when the registry has no entry for the
                            // page or bind refuses, and either case falls back to Unresolved.
                            if (handleKey == null || !binder.bindLiveHandle(liveHandle)) {
                                BindingState.Unresolved(mergedKey)
                            } else {
                                // After a successful bind, the binder tracks the live handle's own
                                // ids rather than the restored ones.
                                binder.currentKey = handleKey
                                BindingState.Bound(liveHandle).also { binder.state = it }
                            }
                        }
                    }
                    CymemexRecoveryDecision.QUERY_SOLUTION -> {
                        val keyQuestionId = mergedKey.questionId
                        val keySolutionId = mergedKey.solutionId
                        // A query needs both ids; a missing id or a refused bind leaves the key
                        // unresolved without starting a query.
                        if (keyQuestionId == null || keySolutionId == null ||
                            !binder.querySolution(keyQuestionId, keySolutionId)
                        ) {
                            BindingState.Unresolved(mergedKey)
                        } else {
                            BindingState.QueryStarted(mergedKey).also { binder.state = it }
                        }
                    }
                    CymemexRecoveryDecision.UNRESOLVED -> BindingState.Unresolved(mergedKey)
                }
            }
        }
        if (state is BindingState.Unresolved) {
            // The failure goes only to lastSnapshot and onSnapshot, not into any registry handle,
            // and launchHandle stays as it was. Its ids come from the first resolved key: with no
            // key a random page id is used, and the solution id is dropped when there is no
            // question id.
            val failedSnapshot = CymemexSnapshot(
                cymemex = CyroTorCymemexUiState(
                    requestState = CymemexRequestState.FAILED,
                    handle = CymemexHandleSnapshot(
                        pageId = key?.pageId ?: UUID.randomUUID().toString(),
                        traceId = trace,
                        origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                        questionId = key?.questionId,
                        solutionId = key?.solutionId.takeIf { key?.questionId != null },
                    ),
                    requestFailure = CymemexRequestFailure(
                        CymemexLaunchOrigin.DIRECT_TUTOR,
                        null,
                        false,
                        true,
                        "cymemex_recovery_unresolved",
                    ),
                ),
                question = null,
            )
            lastSnapshot = failedSnapshot
            onSnapshot(failedSnapshot)
        }
    }

    /**
     * Idempotent. Because closed is set before the jobs are cancelled, a collector or recovery
     * loop that is still running sees the flag and stops forwarding.
     */
    override fun close() {
        if (closed) return
        closed = true
        recoverJob?.cancel()
        bindJob?.cancel()
        bindJob = null
        launchHandle?.let(registry::release)
        launchHandle = null
    }

    /**
     * Builds a STARTED snapshot whose question carries only the question id, takes the registry
     * handle for that snapshot and binds it. The return value is bind's result, so it is false
     * once the session is closed.
     */
    private fun querySolution(
        key: CymemexRecoveryKey?,
        trace: String,
        questionId: String,
        solutionId: String,
    ): Boolean {
        // Throws IllegalArgumentException when no key was resolved.
        val restoredKey = requireNotNull(key)
        val snapshot = CymemexSnapshot(
            cymemex = CyroTorCymemexUiState(
                requestState = CymemexRequestState.STARTED,
                handle = CymemexHandleSnapshot(
                    pageId = restoredKey.pageId,
                    traceId = trace,
                    origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                    questionId = questionId,
                    solutionId = solutionId,
                ),
            ),
            question = PB_QUESTION.Question().apply { questionIDStr = questionId },
        )
        return bind(registry.getOrCreateHandle(snapshot))
    }

    /**
     * Only one recovery runs at a time: a call is ignored while recoverJob is active, and a
     * snapshot without a handle or question id does nothing.
     */
    fun recoverQuestion(snapshot: CymemexSnapshot) {
        if (closed) return
        if (recoverJob?.isActive == true) return
        val snapshotHandle = snapshot.cymemex.handle ?: return
        val questionId = snapshotHandle.questionId ?: return
        // With nothing bound, the registry handle for this snapshot is bound first; the next line
        // returns if still nothing is bound.
        if (launchHandle == null) {
            bind(registry.getOrCreateHandle(snapshot))
        }
        val handle = launchHandle ?: return
        recoverJob = scope.launch {
            // Unlimited capacity means trySend from the listener never waits; it fails only after
            // the channel is closed in the finally block.
            val events = Channel<CymemexLaunchEvent>(Channel.UNLIMITED)
            val submission = SafeEventSink { event: CymemexLaunchEvent ->
                val normalized = when (event) {
                    is CymemexLaunchEvent.StemChanged -> event.copy(question = event.question.copyQuestion())
                    is CymemexLaunchEvent.Started -> event.copy(solution = event.solution?.copyAnswerExt())
                    else -> event
                }
                events.trySend(normalized)
            }
            val listener = CyroTorQueryStreamListener(
                questionId,
                submission,
                CymemexLaunchOrigin.DIRECT_TUTOR,
            )
            try {
                // The request is made before the loop starts, so events delivered during the post
                // wait in the channel and are read afterwards.
                gateway.ssePoster.post(
                    listener = listener,
                    req = SOLVE_EVENT.QueryV2Req().apply { this.questionID = questionId },
                    url = "/ehi/question/streaming/query_v2",
                )
            } catch (throwable: Exception) {
                // A thrown Exception becomes an event carrying the exception message, fed through
                // the same sink so the loop below still processes it.
                submission.emit(
                    StreamEventUtils.createSuccessHandle(
                        CymemexLaunchOrigin.DIRECT_TUTOR,
                        debugMessage = throwable.message,
                    ),
                )
            }
            try {
                // The loop ends on a terminal event, on close or a handle swap, or on
                // cancellation. The channel is closed only in finally, so with no terminal event
                // the loop waits until recoverJob is cancelled, and further recoverQuestion calls
                // are ignored meanwhile.
                for (event in events) {
                    if (closed || launchHandle !== handle) break
                    val latest = handle.snapshots.value
                    // A Started event carries the solution id, which replaces the one from the
                    // requested snapshot.
                    val eventHandle = when (event) {
                        is CymemexLaunchEvent.Started -> snapshotHandle.copy(solutionId = event.solutionId)
                        else -> snapshotHandle
                    }
                    // Each event is reduced against the handle's latest state rather than
                    // lastSnapshot, so changes others made to the handle are kept.
                    val next = CymemexSnapshot(
                        cymemex = CymemexStateReducer.reduceRequestEvent(latest.cymemex, eventHandle, event),
                        question = QuestionReducer.reduce(latest.question, eventHandle, event),
                    )
                    // The result is published only if the handle still holds the snapshot it was
                    // computed from; otherwise the event is dropped without retry. Setting
                    // lastSnapshot first lets the bind collector skip the same value.
                    if (handle.updateIfUnchanged(next, latest)) {
                        lastSnapshot = next
                        onSnapshot(next)
                    }
                    // Started and Failed are terminal for a recovery.
                    if (event is CymemexLaunchEvent.Started || event is CymemexLaunchEvent.Failed) break
                }
            } finally {
                // Closing the sink and the channel makes later listener events fail to send
                // instead of piling up after the loop has stopped.
                submission.close()
                events.close()
            }
        }
    }
}
