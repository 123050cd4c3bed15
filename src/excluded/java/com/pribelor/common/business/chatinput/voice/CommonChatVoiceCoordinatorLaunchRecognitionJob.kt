/*
 * Encodes a task's recorded file, sends the encoded audio for recognition, and passes every
 * outcome except cancellation to handleRecognitionResult.
 */
package com.pribelor.common.business.chatinput.voice

import java.util.concurrent.CancellationException

private suspend fun CommonChatVoiceCoordinator.launchRecognitionJob(task: RecognitionTask,) {
    val result = try {
        val encodeStartedAt = elapsedRealtimeMillis()
        // Set when the failure was already reported, so it is not reported twice.
        var failureTracked = false
        val encodeResult = try {
            audioEncoder.transcribe(task.file)
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being turned into a
            // retryable failure.
            throw cancellationException
        } catch (exception: Exception) {
            trackEncodeFailure(task, exception)
            failureTracked = true
            Result.failure(exception)
        }
        // Clamped so the reported encode duration is never negative.
        val encodeDurationMs = (elapsedRealtimeMillis() - encodeStartedAt).coerceAtLeast(0L)
        if (encodeResult.isFailure) {
            // A failed Result returned by transcribe, rather than thrown, is reported here,
            // because the catch above never saw it.
            val error = requireNotNull(encodeResult.exceptionOrNull())
            if (!failureTracked) {
                trackEncodeFailure(task, error)
            }
            VoiceRecognitionResult.RetryableFailure(error)
        } else {
            recognizeAndTrack(
                task = task,
                encodeDurationMs = encodeDurationMs,
                request = VoiceRecognitionRequest(
                    audioBase64 = encodeResult.getOrThrow(),
                    businessScene = task.businessScene,
                    clientRequestId = task.requestId,
                    durationMs = task.durationMs,
                ),
            )
        }
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (throwable: Exception) {
        // Any other exception, including one from recognizeAndTrack, still ends as a retryable
        // failure.
        VoiceRecognitionResult.RetryableFailure(throwable)
    }
    handleRecognitionResult(task, result)
}
