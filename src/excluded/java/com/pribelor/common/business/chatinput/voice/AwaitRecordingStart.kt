/*
 * Starts a recording session in stages: it takes a lease from the recording gate, prepares the
 * audio environment, then starts the recorder on the file. After each stage it checks
 * session.cancelled, and on cancellation or failure it releases the session's leases before
 * returning a failed Result.
 */
package com.pribelor.common.business.chatinput.voice

import com.bytedance.ehi.common.audio_record.file.AudioRecorder
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

private suspend fun CommonChatVoiceCoordinator.awaitRecordingStart(
    session: CommonChatVoiceCoordinator.RecordingSession,
    recorder: AudioRecorder,
    file: File
): Result<Unit> {
    session.recorderLease = recordingGate.acquire()
    if (session.cancelled) {
        session.releaseLeases()
        return Result.failure(CancellationException("Recording start was cancelled"))
    }
    val prepared = environmentController.prepareRecording {
        // Only the caller that wins claimSession handles the interruption, so a later recorder
        // runtime error is not handled a second time.
        if (claimSession(session)) {
            releaseSession(session)
            scope.launch { onRecordingEnvironmentInterrupted(session) }
        }
    }.getOrElse { error ->
        session.releaseLeases()
        return Result.failure(error)
    }
    session.environmentLease = prepared
    if (session.cancelled) {
        session.releaseLeases()
        return Result.failure(CancellationException("Recording start was cancelled"))
    }
    val started = recorder.start(
        file = file,
        input = prepared.inputInfo,
        onRuntimeError = {
            if (claimSession(session)) {
                scope.launch { onRecorderRuntimeError(session) }
            }
        }
    )
    // On success the leases stay on the session.
    if (started.isFailure) session.releaseLeases()
    return started
}
