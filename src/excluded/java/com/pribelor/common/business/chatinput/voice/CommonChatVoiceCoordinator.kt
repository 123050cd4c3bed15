/*
 * Tracks at most one recording session and a queue of recognition tasks for voice input, and
 * removes their audio files through the artifact store. Shared state is read and swapped under the
 * instance monitor, and recorder and disk work runs on Dispatchers.IO. destroy empties both under
 * the monitor, then cancels the recording, deletes every file and cancels the recognition job from
 * a launched coroutine.
 */
package com.pribelor.common.business.chatinput.voice

import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class CommonChatVoiceCoordinator(
    private val artifactStore: ChatVoiceArtifactStore,
    private val scope: CoroutineScope,
    private val elapsedRealtime: () -> Long = { SystemClock.elapsedRealtime() },
) {
    // A SupervisorJob, so one failed child does not cancel the others; destroy cancels it only
    // after the files have been deleted.
    private val recognitionJob: CompletableJob = SupervisorJob()
    private var recordingSession: RecordingSession? = null
    private val queuedRecognitionTasks: MutableList<RecognitionTask> = mutableListOf<RecognitionTask>()

    // Runs on IO so construction does not wait for the disk.
    init {
        // Clear leftover recordings from earlier sessions.
        scope.launch(Dispatchers.IO) {
            artifactStore.cleanUp()
        }
    }

    public fun destroy() {
        var recording: RecordingSession? = null
        var tasks: List<RecognitionTask> = emptyList()
        // The state is copied and cleared under the monitor, and the recorder and file calls below
        // then run without holding it.
        synchronized(this) {
            recording = recordingSession
            recordingSession = null
            tasks = queuedRecognitionTasks.toList()
            queuedRecognitionTasks.clear()
        }
        scope.launch(Dispatchers.IO) {
            recording?.let { session ->
                try {
                    session.recorder.cancel()
                } finally {
                    // release runs even if cancel throws, so the session's timer and level jobs
                    // are stopped either way.
                    session.release()
                }
                artifactStore.delete(session.file)
            }
            tasks.forEach { task ->
                artifactStore.delete(task.file)
            }
            recognitionJob.cancel(null)
        }
    }

    // The recorded file is kept only when stop succeeds and the store reports it usable; otherwise
    // the session's own file is deleted and onFinished is not called.
    private suspend fun finishRecording(session: RecordingSession, onFinished: suspend (File) -> Unit) {
        val file: File? = withContext(Dispatchers.IO) {
            try {
                val recorded = session.recorder.stop().getOrNull()
                if (recorded != null && artifactStore.isUsable(recorded)) recorded else null
            } finally {
                // Runs whether stop succeeds, fails or throws, so the session's jobs never outlive
                // it.
                session.release()
            }
        }
        if (file == null) {
            deleteArtifact(session.file)
        } else {
            onFinished(file)
        }
    }

    // The task leaves the queue and its file is deleted whatever the outcome; a failure comes back
    // as null.
    private suspend fun handleRecognitionResult(
        task: RecognitionTask,
        result: Result<VoiceRecognizeResult>,
    ): VoiceRecognizeResult? {
        synchronized(this) {
            queuedRecognitionTasks.remove(task)
        }
        deleteArtifact(task.file)
        return result.getOrNull()
    }

    // Cancels the recording with its file deleted, then deletes every given task's file.
    private suspend fun cancelVoiceFlow(session: RecordingSession?, tasks: List<RecognitionTask>) {
        if (session != null) {
            cancelSession(session, true)
        }
        deleteArtifacts(tasks.map { it.file })
    }

    private suspend fun cancelSession(session: RecordingSession, deleteFile: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                session.recorder.cancel()
            } finally {
                session.release()
            }
        }
        // Passing false keeps the recording on disk after the recorder is cancelled.
        if (deleteFile) {
            deleteArtifact(session.file)
        }
    }

    private suspend fun deleteArtifacts(files: List<File>) {
        withContext(Dispatchers.IO) {
            for (file in files) {
                artifactStore.delete(file)
            }
        }
    }

    private suspend fun deleteArtifact(file: File) {
        withContext(Dispatchers.IO) {
            artifactStore.delete(file)
        }
    }

    private class RecordingSession(
        val controller: ChatInputVoiceRequest,
        val recorder: AudioRecorder,
        val file: File,
    ) {
        var timerJob: Job? = null
        var levelJob: Job? = null
        var finishing: Boolean = false

        /**
         * Stops the session's timer and level jobs only; it does not cancel the recorder.
         */
        fun release() {
            timerJob?.cancel()
            levelJob?.cancel()
        }
    }

    // As a data class it compares by field values, so remove(task) drops the first queued task
    // whose fields match.
    private data class RecognitionTask(
        val requestId: Long,
        val controller: ChatInputVoiceRequest,
        val file: File,
        val transcriptionAction: ChatInputTranscriptionAction,
        val durationMs: Long,
        val hapticOnResult: Boolean,
        val job: Job? = null,
    )
}
