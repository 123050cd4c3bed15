/*
 * Runs voice input for chat views. START registers a lazily started pending start, asks for
 * permission, then prepares the recording environment, takes the shared recording gate and starts
 * the recorder, which makes the session the active recording. SUBMIT or STOP stops it and turns
 * the audio file into a recognition task, which is encoded and sent to the recognition service;
 * the text is then applied to the view, or the task is marked failed so RETRY can relaunch it. The
 * pending start, the active recording, the tasks, the generation counter and the disposed and
 * destroyed-view state are changed only under `lock`. Recorder, file and UI calls run outside it,
 * so each async step rechecks identity and flags before acting. Cancel, host changes,
 * backgrounding, timeout, interruption and dispose each claim state under the lock first, then
 * cancel jobs, release leases and delete files.
 */
package com.pribelor.common.business.chatinput.voice

import android.os.SystemClock
import com.bytedance.ehi.common.audio_record.file.AudioRecorderProvider
import com.bytedance.ehi.common.audio_record.file.RecordingGateProvider
import com.bytedance.ehi.common.audio_record.file.RecordingLease
import com.bytedance.ehi.common.audio_record.file.SharedRecordingGate
import com.bytedance.ehi.common.audio_record.file.VoiceRecorder
import com.pribelor.common.business.chatinput.core.ChatInputTranscriptionAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceAction
import com.pribelor.common.business.chatinput.core.ChatInputVoiceController
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.core.ChatInputVoiceUiState
import com.pribelor.common.business.chatinput.core.ChatInputVoiceView
import com.pribelor.common.business.chatinput.monitor.ChatInputTechTracker
import com.pribelor.common.business.chatinput.monitor.VoiceInputButtonTracker
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.init.IdlVoiceRecognitionService
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.math.log10
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonChatVoiceCoordinator(
    private val permissionRequester: AndroidVoicePermissionRequester,
    private val recorderFactory: AudioRecorderProvider,
    private val artifactStore: DefaultVoiceFileStore,
    private val audioEncoder: Base64VoiceAudioEncoder = Base64VoiceAudioEncoder,
    private val recognitionService: IdlVoiceRecognitionService,
    private val userFeedback: AndroidVoiceUserFeedback,
    private val environmentController: AndroidVoiceRecordingEnvironmentController,
    parentScope: CoroutineScope,
    recorderDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val recordingGate: RecordingGateProvider = SharedRecordingGate.INSTANCE,
    private val identifierFactory: VoiceSessionKeyProvider = UuidSessionIdProvider,
    private val elapsedRealtimeMillis: () -> Long = { SystemClock.elapsedRealtime() },
) : ChatInputVoiceController {
    private val recorderDispatcher = recorderDispatcher
    private val lock = Any()
    // Child of the parent's Job, so cancelling the parent cancels every coroutine here, while one
    // failed child leaves its siblings running; dispose cancels it.
    private val supervisorJob = SupervisorJob(parentScope.coroutineContext[Job])
    private val scope = CoroutineScope(parentScope.coroutineContext + supervisorJob)
    // Not tied to the parent or to supervisorJob, so cleanup launched by dispose still runs after
    // scope has been cancelled.
    private val destroyJob = SupervisorJob()
    private val destroyScope = CoroutineScope(destroyJob + recorderDispatcher)
    // Keyed by each task's requestId and kept in insertion order, so retryRecognition's lastOrNull
    // finds the most recently added failed task.
    private val recognitionTasks = linkedMapOf<String, RecognitionTask>()
    // Views whose host reported DESTROYED; no pending start or recording can begin for them, and
    // entries drop out once a view is garbage collected.
    private val destroyedControllers =
        Collections.newSetFromMap(WeakHashMap<ChatInputVoiceView, Boolean>())
    private var activeRecording: RecordingSession? = null
    private var pendingStart: PendingStart? = null
    // Bumped whenever a pending start is created or dropped; startRecording commits only if the
    // counter still matches the value stored in its PendingStart.
    private var generation: Long = 0L
    private var disposed = false

    // 59,000 − 10,000 = 49,000 ms, when runRecordingTimer gives its first feedback.
    private val recordingWarningDelayMs = RECORDING_DURATION - 10_000L

    private val maxRecordingMs = RECORDING_DURATION

    private val levelSampleIntervalMs = LEVEL_SAMPLE_INTERVAL

    init {
        // Failures are swallowed, so recorder setup cannot fail the coordinator's construction.
        scope.launch(recorderDispatcher) {
            runCatching { recorderFactory.initialize() }
        }
    }

    override fun dispatchAction(
        action: ChatInputVoiceAction,
        uiController: ChatInputVoiceView,
    ) {
        if (action == ChatInputVoiceAction.START) {
            // Tracked only for sessions with a non-blank page, and a tracker failure cannot block
            // the start.
            uiController.voiceSession?.takeIf { it.page.isNotBlank() }?.let { session ->
                runCatching {
                    CommonEventTracker.logClickButton(
                        fromPage = session.fromPage,
                        page = session.page,
                        buttonType = "voice_input",
                        extra = null,
                    )
                }
            }
            // The lazy job only runs once the pending start has been registered below.
            var pending: PendingStart? = null
            // The lazy start keeps startRecording from running before `pending` is assigned; the
            // lambda reads the captured variable when it runs.
            val job =
                scope.launch(start = CoroutineStart.LAZY) {
                    pending?.let { startRecording(it) }
                }
            var replacedJob: Job? = null
            synchronized(lock) {
                // Nothing is registered for a disposed coordinator or a destroyed view, so
                // `pending` stays null and the new job is cancelled below.
                if (!disposed && uiController !in destroyedControllers) {
                    val active = pendingStart
                    // A START that arrives while another is pending is dropped: `pending` stays
                    // null, the new job is cancelled, and the earlier start carries on.
                    if (active != null) {
                        replacedJob = active.job
                    } else {
                        generation += 1L
                        val created =
                            PendingStart(
                                generation = generation,
                                controller = uiController,
                                job = job,
                            )
                        pending = created
                        replacedJob = pendingStart?.job
                        pendingStart = created
                    }
                }
            }
            if (pending == null) {
                job.cancel()
            } else {
                replacedJob?.takeIf { it !== job }?.cancel()
                uiController.hideVoice()
                job.start()
            }
            return
        }
        // Must be computed before cancelPendingStart, which clears the pending start that
        // canHandle looks at.
        val shouldHideBeforeAction = action == ChatInputVoiceAction.CANCEL && canHandle(uiController)
        cancelPendingStart(uiController)
        // The flags are set at once, before the launched handler runs, so a coroutine already in
        // flight sees the session or task as cancelled (isLive, isSessionActive) and leaves it
        // alone.
        if (action == ChatInputVoiceAction.CANCEL || action == ChatInputVoiceAction.HOST_CANCEL) {
            synchronized(lock) {
                activeRecording?.takeIf { it.controller === uiController }?.cancelled = true
                recognitionTasks.values
                    .filter { it.controller === uiController }
                    .forEach { it.cancelled = true }
            }
        }
        if (shouldHideBeforeAction) {
            uiController.hideVoice()
        }
        scope.launch {
            handleVoiceAction(action, uiController)
        }
    }

    private suspend fun handleVoiceAction(
        action: ChatInputVoiceAction,
        controller: ChatInputVoiceView,
    ) {
        when (action) {
            ChatInputVoiceAction.SUBMIT -> finishRecording(controller, ChatInputTranscriptionAction.SUBMIT)
            ChatInputVoiceAction.STOP -> finishRecording(controller, ChatInputTranscriptionAction.INSERT_ONLY)
            ChatInputVoiceAction.CANCEL -> cancelVoiceFlow(controller, "click_button_cancel")
            ChatInputVoiceAction.HOST_CANCEL -> cancelVoiceFlow(controller, "change_page_end")
            ChatInputVoiceAction.RETRY -> retryRecognition(controller)
            else -> Unit
        }
    }

    // Relaunches the view's latest failed task; cleared under the lock so a second RETRY cannot
    // pick the same task again.
    private fun retryRecognition(controller: ChatInputVoiceView) {
        // A task counts only if it belongs to this view, has failed and was not cancelled.
        // hapticOnResult is set to true, so the retried result always hides the voice UI.
        val task =
            synchronized(lock) {
                recognitionTasks.values
                    .lastOrNull { it.controller === controller && it.failed && !it.cancelled }
                    ?.also {
                        it.failed = false
                        it.job = null
                        it.hapticOnResult = true
                    }
            } ?: return
        // SUBMIT tasks show SUBMITTING and insert-only tasks show CONVERTING while recognition
        // runs.
        task.controller.setVoiceUiState(
            if (task.transcriptionAction == ChatInputTranscriptionAction.SUBMIT) {
                ChatInputVoiceUiState.SUBMITTING
            } else {
                ChatInputVoiceUiState.CONVERTING
            },
        )
        launchRecognition(task)
    }

    override fun onHostStateChanged(
        state: ChatInputVoiceHostState,
        uiController: ChatInputVoiceView,
    ) {
        // In one lock hold the view is recorded as destroyed if needed and its recording is
        // detached. Its recognition tasks are removed only on DESTROYED, so other states leave
        // running recognitions alone.
        val cancelledFlows =
            synchronized(lock) {
                if (state == ChatInputVoiceHostState.DESTROYED) {
                    destroyedControllers += uiController
                }
                val recording =
                    activeRecording
                        ?.takeIf { it.controller === uiController }
                        ?.also {
                            it.cancelled = true
                            activeRecording = null
                        }
                val tasks =
                    if (state == ChatInputVoiceHostState.DESTROYED) {
                        recognitionTasks.values
                            .filter { it.controller === uiController }
                            .map { task ->
                                task.cancelled = true
                                recognitionTasks.remove(task.requestId)
                                task
                            }
                    } else {
                        emptyList()
                    }
                CancelledVoiceFlows(recording = recording, recognitionTasks = tasks)
            }
        describeController(uiController)
        var keptPending: PendingStart? = null
        var cancelledJob: Job? = null
        // A pending start for this view is dropped unless the host is only HIDDEN while the
        // permission request is open.
        synchronized(lock) {
            val pending = pendingStart?.takeIf { it.controller === uiController }
            if (pending != null) {
                // A hidden host keeps a start that is waiting for the permission dialog.
                val canWaitForPermission =
                    state == ChatInputVoiceHostState.HIDDEN &&
                        pending.phase == PendingStartPhase.REQUESTING_PERMISSION
                if (canWaitForPermission) {
                    keptPending = pending
                } else {
                    pendingStart = null
                    generation += 1L
                    describeController(pending.controller)
                    cancelledJob = pending.job
                }
            }
        }
        keptPending?.let { describeController(it.controller) }
        cancelledJob?.cancel()
        // The "change_page_end" click is reported only when a recording was actually detached.
        if (cancelledFlows.recording != null) {
            VoiceInputButtonTracker.reportButtonClick(
                tracking = uiController.voiceSession,
                buttonType = "change_page_end",
            )
        }
        // UI state is reset synchronously; recorder teardown and file deletion follow in the
        // launched coroutine.
        releaseSession(cancelledFlows.recording)
        cancelTasks(cancelledFlows.recognitionTasks)
        scope.launch {
            finishHostStateChange(cancelledFlows)
        }
    }

    private suspend fun finishHostStateChange(cancelledFlows: CancelledVoiceFlows) {
        cancelledFlows.recording?.let { cancelSession(it, notifyUi = false) }
        deleteArtifacts(cancelledFlows.recognitionTasks)
    }

    // A null controller drops the pending start of any view; otherwise only the one belonging to
    // that view is dropped.
    private fun cancelPendingStart(controller: ChatInputVoiceView?) {
        var cancelledPending: PendingStart? = null
        synchronized(lock) {
            cancelledPending =
                pendingStart
                    ?.takeIf { controller == null || it.controller === controller }
                    ?.also {
                        pendingStart = null
                        generation += 1L
                        describeController(it.controller)
                        if (controller != null) {
                            describeController(controller)
                        }
                    }
        }
        // Cancelled outside the lock, after pendingStart is cleared, so a startRecording that is
        // already running fails its next isPendingStartCurrent check.
        cancelledPending?.job?.cancel()
    }

    override fun dispose() {
        var activeRecording: RecordingSession?
        var cancelledTasks: List<RecognitionTask>
        var pendingJob: Job?
        synchronized(lock) {
            // A second call returns at once; disposed never goes back to false.
            if (disposed) {
                return
            }
            disposed = true
            pendingJob = pendingStart?.job
            pendingStart = null
            generation += 1L
            activeRecording = this.activeRecording
            // Flags are set under the lock so running coroutines see the session and tasks as
            // cancelled before their jobs are cancelled below.
            activeRecording?.cancelled = true
            this.activeRecording = null
            cancelledTasks = recognitionTasks.values.toList()
            recognitionTasks.clear()
            cancelledTasks.forEach { it.cancelled = true }
        }
        pendingJob?.cancel()
        activeRecording?.cancelJobs()
        cancelledTasks.forEach { it.job?.cancel() }
        // Cancels every coroutine launched on scope, including timers, level sampling and
        // recognitions.
        supervisorJob.cancel()
        val session = activeRecording
        // Runs on destroyScope because scope is already cancelled; this stops the recorder,
        // releases leases and deletes files.
        destroyScope.launch {
            releaseDestroyedState(session, cancelledTasks)
        }
    }

    private suspend fun cancelVoiceFlow(
        controller: ChatInputVoiceView,
        reason: String,
    ) {
        // The cancel reason is reported only if this view owned the active recording.
        val hadRecording =
            synchronized(lock) {
                activeRecording?.controller === controller
            }
        if (hadRecording) {
            VoiceInputButtonTracker.reportButtonClick(
                tracking = controller.voiceSession,
                buttonType = reason,
            )
        }
        cancelPendingStart(controller)
        val session =
            synchronized(lock) {
                activeRecording
                    ?.takeIf { it.controller === controller }
                    ?.also {
                        it.cancelled = true
                        activeRecording = null
                    }
            }
        // The UI is reset first, then the recorder is cancelled and its file deleted without a
        // second UI update.
        session?.let {
            releaseSession(it)
            cancelSession(it, notifyUi = false)
        }
        val tasks =
            synchronized(lock) {
                recognitionTasks.values
                    .filter { it.controller === controller }
                    .map { task ->
                        task.cancelled = true
                        recognitionTasks.remove(task.requestId)
                        task
                    }
            }
        cancelTasks(tasks)
        deleteArtifacts(tasks)
        // Set to IDLE even when nothing was running for the view.
        controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
    }

    // Each suspension point is followed by a recheck that the start is still current. A view that
    // is disposed, destroyed, replaced or cancelled in the meantime makes it return without
    // touching the UI.
    private suspend fun startRecording(pending: PendingStart) {
        if (!isPendingStartCurrent(pending)) return
        val controller = pending.controller
        // Any existing recording, from any view, is marked cancelled and torn down with a UI reset
        // before the new one is set up.
        val previous = synchronized(lock) { activeRecording?.also { it.cancelled = true } }
        if (previous != null) {
            cancelSession(previous, notifyUi = true)
        }
        synchronized(lock) {
            // The field is cleared only if it was not replaced during the teardown above.
            if (activeRecording === previous) {
                activeRecording = null
            }
        }
        if (!isPendingStartCurrent(pending)) return
        // Each stage moves only from its expected phase, so a stale or repeated run stops here.
        // onHostStateChanged keeps a HIDDEN host's start only while it is REQUESTING_PERMISSION.
        if (
            !advancePendingPhase(
                pending,
                expected = PendingStartPhase.SCHEDULED,
                next = PendingStartPhase.REQUESTING_PERMISSION,
            )
        ) {
            return
        }
        val permission = permissionRequester.requestPermission()
        if (permission != VoicePermissionResult.GRANTED) {
            // If the pending start was already cleared or replaced elsewhere, the UI is left to
            // whoever did that.
            if (!releasePendingStart(pending)) return
            controller.resetVoice()
            userFeedback.onRecordingStarted()
            controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
            return
        }
        if (
            !advancePendingPhase(
                pending,
                expected = PendingStartPhase.REQUESTING_PERMISSION,
                next = PendingStartPhase.STARTING_RECORDING,
            )
        ) {
            return
        }

        val sessionId = identifierFactory.getSessionKey()
        val audioFile = withContext(recorderDispatcher) { createRecordingFile(sessionId) }
        val recorder = recorderFactory.create()
        val session = RecordingSession(sessionId, controller, recorder, audioFile)
        // Final commit under the lock: the pending start becomes the active recording only if
        // nothing changed and no other recording exists. Otherwise the new recorder and file are
        // discarded.
        val canStart =
            synchronized(lock) {
                if (
                    disposed ||
                    controller in destroyedControllers ||
                    pendingStart !== pending ||
                    generation != pending.generation ||
                    activeRecording != null
                ) {
                    false
                } else {
                    pendingStart = null
                    activeRecording = session
                    true
                }
            }
        if (!canStart) {
            recorder.cancel()
            deleteArtifact(audioFile)
            return
        }

        val start: Result<Unit> =
            withContext(NonCancellable + recorderDispatcher) {
                startRecordingOnMain(session, recorder, audioFile)
            }
        val isActive =
            synchronized(lock) {
                // False if the session was cancelled or replaced during setup, even when the
                // recorder did start.
                val active = activeRecording === session && !session.cancelled
                if (!start.isSuccess && activeRecording === session) {
                    activeRecording = null
                }
                active
            }
        if (start.isSuccess) {
            if (!isActive) {
                withContext(NonCancellable + recorderDispatcher) {
                    recorder.cancel()
                    session.releaseLeases()
                }
                deleteArtifact(audioFile)
                return
            }
            // Saved so finishRecording can work out the recorded duration.
            session.startedElapsedRealtimeMs = elapsedRealtimeMillis()
            controller.setVoiceUiState(ChatInputVoiceUiState.RECORDING)
            controller.voiceSession?.takeIf { it.page.isNotBlank() }?.let { voiceSession ->
                runCatching {
                    CommonEventTracker.logItemShow(
                        fromPage = voiceSession.fromPage,
                        page = voiceSession.page,
                        itemType = "voice_input_tools",
                    )
                }
            }
            // Both jobs run on scope; cancelJobs on the session stops them.
            session.timerJob =
                scope.launch { runRecordingTimer(session) }
            session.levelJob =
                scope.launch { sampleVoiceLevel(session) }
            return
        }
        withContext(NonCancellable + recorderDispatcher) {
            recorder.cancel()
            session.releaseLeases()
        }
        deleteArtifact(audioFile)
        // Failure feedback is given only if the session was still live; any other path that
        // cancelled it has already reset the UI.
        if (isActive) {
            userFeedback.onRecordingStopped()
            controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
        }
    }

    // Runs on Dispatchers.Main and checks isSessionActive between the steps. An early return skips
    // the `also` block, but startRecording releases the leases in both of its outcomes, and any
    // thrown failure releases them here.
    private suspend fun startRecordingOnMain(
        session: RecordingSession,
        recorder: VoiceRecorder,
        audioFile: File,
    ): Result<Unit> =
        withContext(Dispatchers.Main) {
            runCatching {
                if (!isSessionActive(session)) return@withContext Result.failure(CancellationException())
                val environmentLease =
                    environmentController.prepareRecording { onRecordingInterrupted(session, runtimeError = false) }
                        .getOrThrow()
                session.environmentLease = environmentLease
                if (!isSessionActive(session)) return@withContext Result.failure(CancellationException())
                val recorderLease = recordingGate.acquire()
                session.recorderLease = recorderLease
                if (!isSessionActive(session)) return@withContext Result.failure(CancellationException())
                // The recorder stops itself at the 59 s cap through the timer below.
                recorder.start(audioFile, environmentLease.inputInfo) {
                    onRecordingInterrupted(session, runtimeError = true)
                }.getOrThrow()
            }.also { result ->
                if (result.isFailure) {
                    session.releaseLeases()
                }
            }
        }

    // A lost route or focus, or a recorder error, ends the session once; an error also tells the user.
    private fun onRecordingInterrupted(session: RecordingSession, runtimeError: Boolean) {
        // claimSession makes this a no-op if a finish, timeout, cancel or earlier interruption
        // already took the session.
        if (!claimSession(session)) return
        releaseSession(session)
        scope.launch {
            if (runtimeError) userFeedback.onRecordingStopped()
            cancelSession(session, notifyUi = false)
        }
    }

    // Checks the session after each wait. At 49,000 ms it calls userFeedback.onRecordingFailed,
    // and after another 10,000 ms (59,000 ms in total) it launches the timeout.
    private suspend fun runRecordingTimer(session: RecordingSession) {
        delay(recordingWarningDelayMs)
        if (!isSessionActive(session)) return
        userFeedback.onRecordingFailed()
        delay(maxRecordingMs - recordingWarningDelayMs)
        if (!isSessionActive(session)) return
        // Launched separately because cancelSession calls cancelJobs, which cancels timerJob;
        // running it inline would cancel the coroutine doing the cleanup.
        scope.launch { onRecordingTimeout(session) }
    }

    private suspend fun onRecordingTimeout(session: RecordingSession) {
        if (claimSession(session)) {
            cancelSession(session, notifyUi = true)
        }
    }

    // Polls every 50 ms until the session stops being active and maps each reading to a 0–1 level.
    private suspend fun sampleVoiceLevel(session: RecordingSession) {
        if (!isSessionActive(session)) return
        delay(levelSampleIntervalMs)
        if (!isSessionActive(session)) return
        var maxAmplitude = withContext(recorderDispatcher) { session.recorder.getState() }
        while (true) {
            val normalized =
                maxAmplitude
                    .takeIf { it > 0 }
                    ?.let { value ->
                        val safeValue = value.coerceAtMost(32_767)
                        // Worked values: 32,767 gives 0 dB, so (0+34)/24 is clamped to 1. 3,277
                        // gives about −20 dB, so 14/24 ≈ 0.58. 327 gives about −40 dB, which
                        // clamps to 0. Readings of 0 or below give 0.
                        val db = (log10(safeValue.toDouble() / 32_767.toDouble()) * 20).toFloat()
                        ((db + 34f) / 24f)
                            .coerceIn(0f, 1f)
                    } ?: 0f
            session.controller.setVoiceLevel(normalized)
            SystemClock.uptimeMillis()
            if (!isSessionActive(session)) return
            delay(levelSampleIntervalMs)
            if (!isSessionActive(session)) return
            maxAmplitude = withContext(recorderDispatcher) { session.recorder.getState() }
        }
    }

    private suspend fun finishRecording(
        controller: ChatInputVoiceView,
        action: ChatInputTranscriptionAction,
    ) {
        // `finishing` claims the session, so a double SUBMIT/STOP, a timeout or a cancel cannot
        // also finish it.
        val session =
            synchronized(lock) {
                activeRecording
                    ?.takeIf { it.controller === controller && !it.finishing && !it.cancelled }
                    ?.also { it.finishing = true }
            } ?: return
        VoiceInputButtonTracker.reportButtonClick(
            tracking = controller.voiceSession,
            buttonType = "click_button_end",
        )
        // The timer and sampler are stopped before the recorder so neither acts on a stopped
        // recorder.
        session.cancelJobs()
        if (action == ChatInputTranscriptionAction.SUBMIT) {
            controller.hideVoice()
        }
        controller.setVoiceLevel(0f)
        val audioFile =
            withContext(NonCancellable + recorderDispatcher) {
                stopRecording(session)
            }
        if (audioFile != null) {
            // For example, a start at 1,000 ms and a stop at 13,500 ms give 12,500 ms; the result
            // is clamped to 0–59,000.
            val durationMs =
                (elapsedRealtimeMillis() - session.startedElapsedRealtimeMs)
                    .coerceIn(0L, maxRecordingMs)
            // The trimmed transcript, or "home_ask" when it is blank, becomes the task's
            // businessScene; the task's requestId is a fresh session key.
            val requestId = controller.transcript.trim()
                .ifEmpty { "home_ask" }

            val task =
                RecognitionTask(
                    requestId = identifierFactory.getSessionKey(),
                    controller = controller,
                    file = audioFile,
                    transcriptionAction = action,
                    businessScene = requestId,
                    durationMs = durationMs,
                )
            // Moves the session into a recognition task in one lock hold. This fails if the
            // session was cancelled, replaced or disposed while the recorder stopped, and then the
            // file is deleted.
            val isAccepted =
                synchronized(lock) {
                    if (activeRecording === session && !session.cancelled && !disposed) {
                        recognitionTasks[task.requestId] = task
                        activeRecording = null
                        true
                    } else {
                        if (activeRecording === session) {
                            activeRecording = null
                        }
                        false
                    }
                }
            if (!isAccepted) {
                deleteArtifact(audioFile)
                return
            }
            // Whole kilobytes, rounded down: 2,560 bytes gives 2. A negative length counts as 0.
            val size = audioFile.length().let { if (it < 0L) 0L else it } / 1024L
            ChatInputTechTracker.trackVoiceRecording(
                duration = durationMs,
                fileSizeKb = size,
                scene = requestId,
            )

            task.controller.setVoiceUiState(
                if (task.transcriptionAction == ChatInputTranscriptionAction.SUBMIT) {
                    ChatInputVoiceUiState.SUBMITTING
                } else {
                    ChatInputVoiceUiState.CONVERTING
                },
            )
            launchRecognition(task)
        } else {
            // No usable audio. The user is notified only if the session was not cancelled and the
            // coordinator not disposed.
            val shouldNotify =
                synchronized(lock) {
                    if (activeRecording === session) {
                        activeRecording = null
                    }
                    !session.cancelled && !disposed
                }
            deleteArtifact(session.file)
            if (shouldNotify) {
                userFeedback.onRecordingStopped()
                controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
            }
        }
    }

    // Only resets the view; the recorder, leases and file are left to cancelSession.
    private fun releaseSession(session: RecordingSession?) {
        val target = session ?: return
        describeController(target.controller)
        target.controller.setVoiceLevel(0f)
        target.controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
    }

    // Stops the jobs, cancels the recorder and releases leases even under cancellation, then
    // deletes the file. The view is updated only when notifyUi is set.
    private suspend fun cancelSession(
        session: RecordingSession,
        notifyUi: Boolean,
    ) {
        session.cancelJobs()
        withContext(NonCancellable + recorderDispatcher) {
            session.recorder.cancel()
            session.releaseLeases()
        }
        deleteArtifact(session.file)
        if (notifyUi) {
            session.controller.setVoiceLevel(0f)
            session.controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
        }
    }

    // A failing getResult is ignored and the leases are released either way. The file is returned
    // only if it exists as a file with more than 0 bytes, otherwise null.
    private fun stopRecording(session: RecordingSession): File? {
        try {
            session.recorder.getResult()
        } catch (ignored: IllegalStateException) {
        } finally {
            session.releaseLeases()
        }
        return session.file.takeIf { it.isFile && it.length() > 0L }
    }

    private fun createRecordingFile(sessionId: String): File =
        artifactStore.createFile(sessionId)

    // The job is created lazily and started only if the task is still live under the lock;
    // otherwise it is cancelled before it runs.
    private fun launchRecognition(task: RecognitionTask) {
        val job =
            scope.launch(start = CoroutineStart.LAZY) {
                val request =
                    try {
                        withContext(recorderDispatcher) { toRecognitionRequest(task) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        trackEncodeFailure(task, e)
                        handleRecognitionResult(task, VoiceRecognitionResult.NonRetryableFailure(e))
                        return@launch
                    }
                val result = recognizeAndTrack(task, task.durationMs, request)
                handleRecognitionResult(task, result)
            }
        var shouldStart = false
        synchronized(lock) {
            if (isLive(task) && !disposed) {
                task.job = job
                shouldStart = true
            }
        }
        if (shouldStart) {
            job.start()
        } else {
            job.cancel()
        }
    }

    private suspend fun toRecognitionRequest(task: RecognitionTask): VoiceRecognitionRequest {
        val audioBase64 = audioEncoder.transcribe(task.file).getOrThrow()
        return VoiceRecognitionRequest(
            durationMs = task.durationMs,
            audioBase64 = audioBase64,
            businessScene = task.businessScene,
            clientRequestId = task.requestId,
        )
    }

    private fun trackEncodeFailure(
        task: RecognitionTask,
        error: Throwable,
    ) {
        val file = task.file
        // The reason reflects the file state when encoding failed: missing, not a regular file, or
        // present but not encodable.
        val reason =
            when {
                !file.exists() -> "file_missing"
                !file.isFile -> "invalid_audio_file"
                else -> "encode_failed"
            }
        ChatInputTechTracker.trackSpeechRecognitionLocalFailure(
            task.businessScene,
            task.requestId,
            reason,
            error.message.orEmpty(),
        )
    }

    private suspend fun recognizeAndTrack(
        task: RecognitionTask,
        durationMs: Long,
        request: VoiceRecognitionRequest,
    ): VoiceRecognitionResult {
        val sttStart = elapsedRealtimeMillis()
        val result =
            try {
                recognitionService.start(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Service exceptions become retryable failures, which keep the task for RETRY.
                VoiceRecognitionResult.RetryableFailure(e)
            }
        // For example, durationMs 12,500 with a service call of 800 ms gives a totalDuration of
        // 13,300. A negative elapsed time counts as 0.
        val sttElapsed = (elapsedRealtimeMillis() - sttStart).coerceAtLeast(0L)
        val totalDuration = durationMs + sttElapsed
        val status = result is VoiceRecognitionResult.Success
        val failReason =
            when (result) {
                is VoiceRecognitionResult.Success -> ""
                is VoiceRecognitionResult.RetryableFailure -> result.cause.message.orEmpty()
                is VoiceRecognitionResult.NonRetryableFailure -> result.cause.message.orEmpty()
            }
        ChatInputTechTracker.trackSpeechRecognition(
            scene = task.businessScene,
            requestId = task.requestId,
            status = if (status) 1 else 0,
            totalDuration = totalDuration,
            localCost = durationMs,
            serverCost = sttElapsed,
            errorMessage = failReason,
        )
        return result
    }

    private suspend fun handleRecognitionResult(
        task: RecognitionTask,
        result: VoiceRecognitionResult,
    ) {
        // Success and non-retryable results go through removeActiveTask, so only a live task
        // updates the view and loses its file. A blank text returns the view to IDLE instead of
        // applying it.
        when (result) {
            is VoiceRecognitionResult.Success -> {
                if (result.text.isBlank()) {
                    if (removeActiveTask(task)) {
                        if (task.hapticOnResult) {
                            task.controller.hideVoice()
                        }
                        deleteArtifact(task.file)
                        task.controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
                    }
                } else if (removeActiveTask(task)) {
                    if (task.hapticOnResult) {
                        task.controller.hideVoice()
                    }
                    deleteArtifact(task.file)
                    task.controller.applyTranscription(
                        result.text,
                        task.transcriptionAction,
                    )
                }
            }
            is VoiceRecognitionResult.RetryableFailure -> {
                // A retryable failure keeps the task and its file in the map, marked failed and
                // with no job, so retryRecognition can relaunch it.
                val failed =
                    synchronized(lock) {
                        if (isLive(task)) {
                            task.job = null
                            task.failed = true
                            true
                        } else {
                            false
                        }
                    }
                if (failed) {
                    if (task.hapticOnResult) {
                        task.controller.hideVoice()
                    }
                    task.controller.setVoiceUiState(ChatInputVoiceUiState.FAILED)
                }
            }
            is VoiceRecognitionResult.NonRetryableFailure -> {
                if (removeActiveTask(task)) {
                    if (task.hapticOnResult) {
                        task.controller.hideVoice()
                    }
                    deleteArtifact(task.file)
                    task.controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
                }
            }
        }
    }

    // Resets the UI and cancels the jobs only; deleteArtifacts removes the files.
    private fun cancelTasks(tasks: List<RecognitionTask>) {
        tasks.forEach { task ->
            describeController(task.controller)
            task.job?.cancel()
            task.controller.setVoiceUiState(ChatInputVoiceUiState.IDLE)
        }
    }

    // Also cancels the jobs; an empty list returns without switching dispatchers.
    private suspend fun deleteArtifacts(tasks: List<RecognitionTask>) {
        tasks.forEach { it.job?.cancel() }
        val files = tasks.map { it.file }
        if (files.isEmpty()) {
            return
        }
        withContext(recorderDispatcher) {
            files.forEach { file ->
                artifactStore.deleteFile(file)
            }
        }
    }

    private suspend fun deleteArtifact(file: File) {
        withContext(recorderDispatcher) {
            artifactStore.deleteFile(file)
        }
    }

    // Must be called under the lock. A task that was removed, replaced under the same key or
    // cancelled is no longer live.
    private fun isLive(task: RecognitionTask): Boolean =
        recognitionTasks[task.requestId] === task && !task.cancelled

    private fun removeActiveTask(task: RecognitionTask): Boolean =
        synchronized(lock) {
            if (!isLive(task)) {
                false
            } else {
                recognitionTasks.remove(task.requestId)
                true
            }
        }

    // True while this view has a pending start, an uncancelled recording or an uncancelled
    // recognition task.
    override fun canHandle(uiController: ChatInputVoiceView): Boolean =
        synchronized(lock) {
            pendingStart?.controller === uiController ||
                activeRecording?.takeIf { !it.cancelled }?.controller === uiController ||
                recognitionTasks.values.any { it.controller === uiController && !it.cancelled }
        }

    // Drops any view's pending start and the active recording; recognition tasks keep running.
    fun onAppBackgrounded() {
        cancelPendingStart(controller = null)
        val session =
            synchronized(lock) {
                activeRecording
                    ?.also { it.cancelled = true }
                    ?.also { activeRecording = null }
            }
        releaseSession(session)
        val flows = CancelledVoiceFlows(recording = session, recognitionTasks = emptyList())
        scope.launch {
            flows.recording?.let { cancelSession(it, notifyUi = false) }
            deleteArtifacts(flows.recognitionTasks)
        }
    }

    private fun isPendingStartCurrent(pending: PendingStart): Boolean =
        synchronized(lock) {
            !disposed &&
                pending.controller !in destroyedControllers &&
                pendingStart === pending
        }

    // Compare-and-set on the phase under the lock, so each stage runs only once per pending start.
    private fun advancePendingPhase(
        pending: PendingStart,
        expected: PendingStartPhase,
        next: PendingStartPhase,
    ): Boolean =
        synchronized(lock) {
            if (
                disposed ||
                pending.controller in destroyedControllers ||
                pendingStart !== pending ||
                pending.phase != expected
            ) {
                false
            } else {
                pending.phase = next
                true
            }
        }

    private fun releasePendingStart(pending: PendingStart): Boolean =
        synchronized(lock) {
            if (pendingStart !== pending) {
                false
            } else {
                pendingStart = null
                true
            }
        }

    private fun isSessionActive(session: RecordingSession): Boolean =
        synchronized(lock) {
            activeRecording === session && !session.finishing && !session.cancelled
        }

    // Takes the session for a teardown path: it fails if the session is no longer active, already
    // finishing or cancelled, and otherwise marks it cancelled and detaches it.
    private fun claimSession(session: RecordingSession): Boolean =
        synchronized(lock) {
            if (activeRecording !== session || session.finishing || session.cancelled) {
                false
            } else {
                session.cancelled = true
                activeRecording = null
                true
            }
        }

    private suspend fun releaseDestroyedState(
        session: RecordingSession?,
        tasks: List<RecognitionTask>,
    ) {
        session?.let { cancelSession(it, notifyUi = false) }
        deleteArtifacts(tasks)
    }

    // Names a view for the coordinator's debug traces.
    private fun describeController(controller: ChatInputVoiceView): String =
        "${controller.javaClass.simpleName}@${System.identityHashCode(controller)}"

    // Data-class equality is not used; the code compares pending starts by identity (===).
    private data class PendingStart(
        val generation: Long,
        val controller: ChatInputVoiceView,
        val job: Job,
        var phase: PendingStartPhase = PendingStartPhase.SCHEDULED,
    )

    // Phases advance only in declared order, through advancePendingPhase.
    enum class PendingStartPhase {
        SCHEDULED,
        REQUESTING_PERMISSION,
        STARTING_RECORDING,
    }

    private data class CancelledVoiceFlows(
        val recording: RecordingSession?,
        val recognitionTasks: List<RecognitionTask>,
    )

    // `finishing` marks a session claimed by finishRecording and `cancelled` one claimed by any
    // cancel path; isSessionActive requires neither. The leases are @Volatile because they are set
    // on Main and released on the recorder dispatcher.
    private data class RecordingSession(
        val id: String,
        val controller: ChatInputVoiceView,
        val recorder: VoiceRecorder,
        val file: File,
        var startedElapsedRealtimeMs: Long = 0L,
        var timerJob: Job? = null,
        var levelJob: Job? = null,
        var finishing: Boolean = false,
        var cancelled: Boolean = false,
        @Volatile var recorderLease: RecordingLease? = null,
        @Volatile var environmentLease: VoiceRecordingHandle? = null,
    ) {
        fun cancelJobs() {
            timerJob?.cancel()
            timerJob = null
            levelJob?.cancel()
            levelJob = null
        }

        /**
         * Releases the environment lease, then the recording gate lease. Nulling both makes
         * repeated calls no-ops.
         */
        fun releaseLeases() {
            environmentLease?.release()
            environmentLease = null
            recorderLease?.release()
            recorderLease = null
        }
    }

    // hapticOnResult defaults to true for every action except SUBMIT, and only then does the
    // result hide the voice UI. `failed` and `cancelled` decide whether RETRY can pick the task.
    private data class RecognitionTask(
        val requestId: String,
        val controller: ChatInputVoiceView,
        val file: File,
        val transcriptionAction: ChatInputTranscriptionAction,
        val businessScene: String,
        val durationMs: Long,
        var hapticOnResult: Boolean = transcriptionAction != ChatInputTranscriptionAction.SUBMIT,
        var job: Job? = null,
        var failed: Boolean = false,
        var cancelled: Boolean = false,
    )

    private companion object {
        /**
         * Recording cap in milliseconds, used for the timeout and the duration clamp.
         */
        const val RECORDING_DURATION = 59_000L
        const val LEVEL_SAMPLE_INTERVAL = 50L
    }
}
