/*
 * Acquires an audio focus session, then a route from stopRecording, and wraps both in a
 * VoiceInputHandle. If focus is missing, it returns a failed Result.
 */
package com.pribelor.common.business.chatinput.voice

import java.util.concurrent.CancellationException

internal class VoiceRecordingEnvironmentControllerDelegate(
    audioSystem: AndroidVoiceRecordingAudioSystem
) {
    /**
     * Narrows the constructor argument to the VoiceRecorderController type.
     */
    private val audioSystem: VoiceRecorderController = audioSystem

    suspend fun acquire(
        onFocusLost: () -> Unit
    ): Result<VoiceRecordingHandle> {
        val focus = audioSystem.createSession(onFocusLost) ?: return Result.failure(
            IllegalStateException("Exclusive audio focus is unavailable")
        )
        // Only cancellation gives the focus back; any other failure keeps it without a route.
        val route = try {
            audioSystem.stopRecording(onFocusLost)
        } catch (error: CancellationException) {
            focus.release()
            // Rethrowing lets the cancellation reach the caller.
            throw error
        } catch (error: Throwable) {
            null
        }
        return Result.success(VoiceInputHandle(focus, route))
    }
}
