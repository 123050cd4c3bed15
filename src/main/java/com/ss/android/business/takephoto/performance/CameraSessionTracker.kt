/*
 * Tracks one camera session at a time and reports its lifecycle as events: an attempt when it
 * begins, then at most one session_start result and at most one preview_observation result.
 * beginSession replaces the active SessionState and cancels the old one's pending reports;
 * completeSession, reportBlackScreen and reportCanceled then settle them, each result guarded by a
 * pending flag that is cleared before the event is sent. buildEvent shapes every event from the
 * session's context before it goes to sink. currentSession, currentAttemptSessionId, beginSession
 * and reportBlackScreen hold lock, which guards activeSession and seenCameraTypes.
 */
package com.ss.android.business.takephoto.performance

class CameraSessionTracker(
    clock: Clock,
    idFactory: NamedSource,
    sink: PerformanceListener,
) {
    val clock: Clock = clock
    val idFactory: NamedSource = idFactory
    val sink: PerformanceListener = sink
    /**
     * Monitor for activeSession and seenCameraTypes in the synchronized methods below.
     */
    val lock = Any()
    /**
     * Camera types that have had a session; entries are only added, so isFirstSession is 1 only
     * for the first session of each type over this tracker's lifetime.
     */
    val seenCameraTypes: MutableSet<CameraPerformanceCameraType> = linkedSetOf<CameraPerformanceCameraType>()
    /**
     * Null until the first beginSession; each later beginSession replaces it.
     */
    var activeSession: SessionState? = null

    /**
     * Per-session progress; session is mutable, but every event names initialSession while
     * durations are measured from session.startTimeMs. The two pending flags make each result
     * report one-shot.
     */
    data class SessionState(
        var session: CameraPerformanceSession,
        val initialSession: CameraPerformanceSession,
        val isFirstSession: Int,
        var sessionStartPending: Boolean = true,
        var previewObservationPending: Boolean = true,
        var hasReportedSessionStartSuccess: Boolean = false,
        var hasReportedInterruption: Boolean = false,
        var previewFrameCount: Int = 0,
        var zeroFrameCostMs: Long? = null,
        var cameraXStreamingCostMs: Long? = null,
        var actualPosition: String = session.context.actualPosition,
    ) {
        /**
         * 根据相机类型和预览状态计算当前等待状态。
         *
         * HCamera: ready / waiting_frames
         * 其他相机类型: ready / waiting_frames / waiting_streaming / waiting_both
         */
        fun computeWaitingState(): String {
            // Needs PREVIEW_READY_MIN_FRAMES frames; e.g. a CameraX session with 3 frames and no
            // streaming cost yields waiting_both, and with 5 frames waiting_streaming.
            val hasFrames = previewFrameCount >= PREVIEW_READY_MIN_FRAMES
            // HCamera never waits for a streaming cost; every other type does.
            return if (session.context.cameraType == CameraPerformanceCameraType.HCAMERA) {
                if (!hasFrames) "waiting_frames" else "ready"
            } else {
                val hasStreaming = cameraXStreamingCostMs != null
                when {
                    !hasFrames && !hasStreaming -> "waiting_both"
                    !hasFrames -> "waiting_frames"
                    !hasStreaming -> "waiting_streaming"
                    else -> "ready"
                }
            }
        }
    }

    // ========== reportCanceled - 取消会话 ==========

    fun reportCanceled(state: SessionState) {
        // Both reports below do nothing for a result already sent, so only still-pending results
        // are reported canceled, with the same duration.
        val durationMs = clock.now() - state.session.startTimeMs
        reportSessionStart(state, "canceled", durationMs, null, null)
        reportPreviewObservation(state, "canceled", durationMs, null, null)
    }

    // ========== completeSession - 完成会话 ==========

    fun completeSession(state: SessionState, actualPosition: String) {
        // Once a preview result (success, canceled or black screen) has been sent, later calls do
        // nothing.
        if (!state.previewObservationPending) return

        // 预览帧数达到阈值，且 CameraX 已拿到 streaming 耗时
        val hasPreviewAndStreaming = state.previewFrameCount >= PREVIEW_READY_MIN_FRAMES &&
            (state.session.context.cameraType != CameraPerformanceCameraType.CAMERAX || state.cameraXStreamingCostMs != null)
        // Requires at least 5 frames and, for CameraX, a streaming cost; e.g. an HCamera session
        // with 5 frames passes, while a CameraX one with 7 frames but no streaming cost returns
        // without reporting.
        if (!hasPreviewAndStreaming) return

        // 修正实际成功位
        state.actualPosition = actualPosition

        // Both events below share this duration, and preview_observation reads the
        // state.actualPosition just set.
        val actualDurationMs = clock.now() - state.session.startTimeMs

        // 记录 session_start
        if (state.sessionStartPending) {
            // Cleared before reporting so a later reportCanceled skips session_start.
            state.sessionStartPending = false
            state.hasReportedSessionStartSuccess = true
            // The streaming cost is sent only for CameraX sessions; other types report null.
            val cameraXStreamingCostMs = if (state.session.context.cameraType == CameraPerformanceCameraType.CAMERAX) {
                state.cameraXStreamingCostMs
            } else null
            sink.report(
                buildEvent(
                    session = state.initialSession,
                    eventType = "session_start",
                    status = "success",
                    isFirstSession = state.isFirstSession,
                    durationMs = actualDurationMs,
                    zeroFrameCostMs = state.zeroFrameCostMs,
                    cameraXStreamingCostMs = cameraXStreamingCostMs,
                    actualPosition = actualPosition,
                ),
            )
        }
        // 记录 preview_observation
        reportPreviewObservation(state, "success", actualDurationMs, null, null)
    }

    // ========== buildEvent 辅助方法 ==========

    fun buildEvent(
        session: CameraPerformanceSession,
        eventType: String,
        status: String,
        isFirstSession: Int? = null,
        durationMs: Long? = null,
        interruptionType: String? = null,
        interruptionCode: Int? = null,
        frameCount: Int? = null,
        hasFrames: Int? = null,
        zeroFrameCostMs: Long? = null,
        cameraXStreamingCostMs: Long? = null,
        actualPosition: String? = null,
        waitingState: String? = null,
        previewFrameCount: Int? = null,
    ): CameraPerformanceEvent {
        val ctx = session.context
        // Attempt events never carry an actual position; other statuses use the passed one, else
        // the context's.
        val actualPositionVal = if (status == "attempt") null else (actualPosition ?: ctx.actualPosition)
        // count takes frameCount when given, else previewFrameCount; interruptionType and
        // interruptionCode become failStage and errorCode.
        val payload = CameraPerformanceEvent(
            type = eventType,
            status = status,
            sessionId = session.sessionId,
            cameraType = ctx.cameraType,
            cameraLensType = ctx.cameraLensType,
            scene = ctx.scene,
            expectedPosition = ctx.expectedPosition,
            actualPosition = actualPositionVal,
            isFirstSession = isFirstSession,
            costMs = durationMs,
            zeroFrameCostMs = zeroFrameCostMs,
            cameraxStreamingCostMs = cameraXStreamingCostMs,
            count = frameCount ?: previewFrameCount,
            hasFirstFrame = hasFrames,
            state = waitingState,
            failStage = interruptionType,
            errorCode = interruptionCode,
        )
        return payload
    }

    // ========== 当前会话 ==========

    fun currentSession(): CameraPerformanceSession? {
        synchronized(lock) {
            return activeSession?.session
        }
    }

    /** The id of the active session while its start is still pending. */
    fun currentAttemptSessionId(): String? = synchronized(lock) {
        // Null once the session_start result has been reported, even while the session is still
        // active.
        activeSession?.takeIf { it.sessionStartPending }?.session?.sessionId
    }

    /**
     * Starts a session under a new id and reports its attempt; a session still starting is
     * reported canceled. The first session of each camera type is marked as such.
     */
    fun beginSession(context: CameraPerformanceSessionContext): CameraPerformanceSession {
        synchronized(lock) {
            // Any previous session's still-pending results are reported canceled before it is
            // replaced.
            activeSession?.let { reportCanceled(it) }
            val session = CameraPerformanceSession(idFactory.name, context, clock.now())
            // add returns true only for a camera type not seen before.
            val isFirstSession = if (seenCameraTypes.add(context.cameraType)) 1 else 0
            activeSession = SessionState(session, session, isFirstSession)
            // The attempt event has no duration and, per buildEvent, no actual position.
            sink.report(buildEvent(session, "session_start", "attempt", isFirstSession = isFirstSession))
            return session
        }
    }

    /**
     * Reports a black screen for the active session when it has shown no preview yet, and returns
     * its camera type; null when the session is gone or already observed.
     */
    fun reportBlackScreen(sessionId: String): CameraPerformanceCameraType? {
        synchronized(lock) {
            // An id that is not the active session's yields null.
            val state = findSessionBy(sessionId) ?: return null
            if (!state.previewObservationPending) return null
            // Only preview_observation is settled; session_start stays pending, so the next
            // beginSession reports it canceled.
            state.previewObservationPending = false
            sink.report(
                buildEvent(
                    session = state.initialSession,
                    eventType = "preview_observation",
                    status = "black_screen",
                    isFirstSession = state.isFirstSession,
                    durationMs = clock.now() - state.session.startTimeMs,
                    frameCount = state.previewFrameCount,
                    waitingState = state.computeWaitingState(),
                ),
            )
            // The camera type is returned only when a black screen was reported.
            return state.session.context.cameraType
        }
    }

    // ========== 会话查找 ==========

    fun findSessionBy(sessionId: String): SessionState? {
        // Reads activeSession without locking; reportBlackScreen calls it while holding lock.
        val state = activeSession
        return if (state == null || state.session.sessionId != sessionId) null else state
    }

    // ========== 核心 report 方法 ==========

    fun reportPreviewObservation(
        state: SessionState,
        status: String,
        durationMs: Long,
        interruptionType: String?,
        interruptionCode: Int?,
    ) {
        // Guard and clear come first so each state sends one preview_observation, whichever method
        // calls.
        if (!state.previewObservationPending) return
        state.previewObservationPending = false

        val session = state.initialSession
        val isFirst = state.isFirstSession
        // Any frame counts here, unlike the 5-frame threshold; e.g. 3 frames give hasFrames 1 but
        // a waitingState of waiting_frames or waiting_both.
        val hasFrames = if (state.previewFrameCount > 0) 1 else 0
        val zeroFrameCostMs = state.zeroFrameCostMs
        val cameraXStreamingCostMs = if (state.session.context.cameraType == CameraPerformanceCameraType.CAMERAX) {
            state.cameraXStreamingCostMs
        } else null
        val actualPosition = state.actualPosition
        // Taken from the current counters, so a canceled or successful report records what the
        // session was still waiting for.
        val waitingState = state.computeWaitingState()
        val previewFrameCount = state.previewFrameCount

        sink.report(
            buildEvent(
                session = session,
                eventType = "preview_observation",
                status = status,
                isFirstSession = isFirst,
                durationMs = durationMs,
                interruptionType = interruptionType,
                interruptionCode = interruptionCode,
                hasFrames = hasFrames,
                zeroFrameCostMs = zeroFrameCostMs,
                cameraXStreamingCostMs = cameraXStreamingCostMs,
                actualPosition = actualPosition,
                waitingState = waitingState,
                previewFrameCount = previewFrameCount,
            ),
        )
    }

    fun reportSessionStart(
        state: SessionState,
        status: String,
        durationMs: Long,
        interruptionType: String?,
        interruptionCode: Int?,
    ) {
        // Same one-shot guard as reportPreviewObservation, for session_start; completeSession
        // clears the flag itself.
        if (!state.sessionStartPending) return
        state.sessionStartPending = false
        sink.report(
            buildEvent(
                session = state.initialSession,
                eventType = "session_start",
                status = status,
                isFirstSession = state.isFirstSession,
                durationMs = durationMs,
                interruptionType = interruptionType,
                interruptionCode = interruptionCode,
            ),
        )
    }

    /**
     * PREVIEW_READY_MIN_FRAMES is the frame threshold used by both computeWaitingState and
     * completeSession.
     */
    companion object {
        /** 预览就绪所需的最少帧数 */
        private const val PREVIEW_READY_MIN_FRAMES = 5
    }
}
