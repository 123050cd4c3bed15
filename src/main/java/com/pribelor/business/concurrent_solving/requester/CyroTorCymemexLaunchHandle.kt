/*
 * Holds the state of one launch as a StateFlow of CyroTorCymemexLaunchSnapshot. start() builds a
 * launcher once from jobFactory, inside a main-thread supervisor scope. The launcher reports
 * events to onLaunchEvent, which passes them through CymemexStateReducer and QuestionReducer and
 * publishes the result. updateIfUnchanged lets another party replace the snapshot, but only if it
 * has not changed and the handle still matches. close() stops the launcher and cancels the scope,
 * and after it events and updates have no effect.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CymemexLaunchEvent
import com.pribelor.business.concurrent_solving.core.CymemexStateReducer
import com.pribelor.business.concurrent_solving.model.CymemexLaunchTracker
import com.pribelor.business.concurrent_solving.model.QuestionReducer
import com.pribelor.business.concurrent_solving.model.questionIdText
import com.pribelor.business.concurrent_solving.tracker.CyroTorCymemexLaunchEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import options.LaunchOptions

internal class CyroTorCymemexLaunchHandle(
    initial: CyroTorCymemexLaunchSnapshot,
    private val options: LaunchOptions? = null,
    private val launchEventTracker: CyroTorCymemexLaunchEventTracker = CyroTorCymemexLaunchEventTracker(),
    private val jobFactory: ((CoroutineScope) -> CyroTorCymemexDirectTutorLauncher)? = null,
) : AutoCloseable {
    /**
     * The scope runs launcher work on the main thread, and SupervisorJob keeps one failing child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val snapshotState = MutableStateFlow(initial)
    private var launchJob: CyroTorCymemexDirectTutorLauncher? = null
    private var started = false
    internal var closed = false
    internal var activeHandle: CymemexHandleSnapshot? = null
    /**
     * Fixed at construction. requireNotNull throws if the initial snapshot has no handle.
     */
    val handleId = requireNotNull(initial.cymemex.handle).pageId
    val snapshots = snapshotState.asStateFlow()

    /**
     * Returns false with no side effects if the handle was already started, is closed, or has no
     * jobFactory. Once started is set it stays true, even if the launcher's start returns false,
     * so a handle starts at most once.
     */
    fun start(): Boolean {
        if (started || closed) {
            return false
        }
        val factory = jobFactory ?: return false
        started = true
        val launcher = factory(scope)
        launchJob = launcher
        return launcher.start(::onLaunchEvent)
    }

    private fun onLaunchEvent(handle: CymemexHandleSnapshot, event: CymemexLaunchEvent) {
        if (closed) {
            return
        }
        val current = snapshotState.value
        // Both reducers work from the same pre-event snapshot, so the request state and the
        // question advance from one base.
        val nextState = CymemexStateReducer.reduceRequestEvent(current.cymemex, handle, event)
        val question = QuestionReducer.reduce(current.question, handle, event)
        // The reducer returning the same instance means the event changed no request state, so
        // nothing is tracked and only a changed question is emitted.
        if (nextState === current.cymemex) {
            if (question != current.question) {
                snapshotState.value = CyroTorCymemexLaunchSnapshot(nextState, question)
            }
            return
        }
        launchEventTracker.trackTransition(current.cymemex, nextState)
        // Only a transition that the checker treats as a launch moves activeHandle. Other
        // transitions keep the previous value.
        if (CymemexLaunchTracker.LaunchTransitionChecker.isLaunchTransition(current.cymemex, nextState)) {
            activeHandle = nextState.handle
        }
        snapshotState.value = CyroTorCymemexLaunchSnapshot(nextState, question)
    }

    /**
     * Repeated calls do nothing. The launcher is closed before the scope it was built with is
     * cancelled.
     */
    override fun close() {
        if (closed) {
            return
        }
        closed = true
        activeHandle = null
        launchJob?.close()
        launchJob = null
        scope.cancel()
    }

    /**
     * A compare-and-set on the whole snapshot. It succeeds only when the current value equals
     * expectedSnapshot, both snapshots carry a handle, and the new handle's pageId equals
     * handleId.
     */
    fun updateIfUnchanged(
        snapshot: CyroTorCymemexLaunchSnapshot,
        expectedSnapshot: CyroTorCymemexLaunchSnapshot,
    ): Boolean {
        if (snapshotState.value != expectedSnapshot) {
            return false
        }
        val handle = snapshot.cymemex.handle ?: return false
        val current = snapshotState.value.cymemex.handle ?: return false
        // A current handle with no questionId accepts any question id. For example, if the current
        // questionId is non-null and the new handle has a different one, this returns false. The
        // snapshot's question text, when present, must also equal the new handle's questionId.
        if (closed ||
            handle.pageId != handleId ||
            (current.questionId != null && handle.questionId != current.questionId) ||
            snapshot.question?.questionIdText?.let { it != handle.questionId } == true
        ) {
            return false
        }
        // A different trace means the running launcher serves an old launch, so it is closed and
        // dropped.
        if (current.traceId != handle.traceId) {
            launchJob?.close()
            launchJob = null
            activeHandle = null
        }
        // On a new trace activeHandle is cleared, not set. Only the next launch transition in
        // onLaunchEvent sets it again.
        snapshotState.value = snapshot
        return true
    }

    companion object {
        /**
         * A handle for a direct-tutor launch: it starts from the request's launching state and
         * builds its launcher from the request.
         */
        fun create(request: TargetPageRequest): CyroTorCymemexLaunchHandle = CyroTorCymemexLaunchHandle(
            initial = CyroTorCymemexLaunchSnapshot(
                CymemexStateReducer.startRequest(CyroTorCymemexUiState(), request.request),
                null,
            ),
            jobFactory = DirectTutorLauncherFactory(request),
        )
    }
}
