/*
 * Outcome of a recognition call: recognized text, or a failure cause split by whether a retry may
 * succeed.
 */
package com.pribelor.common.business.chatinput.voice

sealed class VoiceRecognitionResult {
    data class Success(
        val text: String,
    ) : VoiceRecognitionResult()

    data class RetryableFailure(
        val cause: Throwable,
    ) : VoiceRecognitionResult()

    data class NonRetryableFailure(
        val cause: Throwable,
    ) : VoiceRecognitionResult()
}
