/*
 * Sends recorded audio to the speech-to-text RPC and turns the reply into a
 * VoiceRecognitionResult. Request fields are copied across, and the call is awaited through
 * awaitCancellableRpc. The reply is checked in order: error code, then request id, then text.
 * Every failure is logged and returned as a Retryable or NonRetryableFailure instead of being
 * thrown, except coroutine cancellation.
 */
package com.ss.android.business.init

import com.pribelor.common.business.chatinput.voice.VoiceRecognitionRequest
import com.pribelor.common.business.chatinput.voice.VoiceRecognitionResult
import com.pribelor.common.business.chatinput.voice.VoiceSessionStarter
import com.welsato.h.ei_audio.proto.PB_EI_AUDIO
import com.welsato.h.service.proto.Pb_I_Service
import java.util.concurrent.CancellationException
import logging.Logger

object IdlVoiceRecognitionService : VoiceSessionStarter {
    override suspend fun start(request: VoiceRecognitionRequest): VoiceRecognitionResult {
        return try {
            awaitCancellableRpc(
                Pb_I_Service.speechToTextRxJava(
                    PB_EI_AUDIO.SpeechToTextReq().apply {
                        bizScene = request.businessScene
                        audioBase64 = request.audioBase64
                        clientRequestId = request.clientRequestId
                        durationMs = request.durationMs
                    }
                )
            ).let { response ->
                val code = response.baseResp?.error?.code
                    ?: response.baseResp?.statusCode
                    ?: -1
                // The code is error.code, else statusCode, else -1. For example, a missing
                // baseResp gives -1 and a retryable failure, while no error object with statusCode
                // 0 goes on to the id check.
                if (code != 0) {
                    // Uses a non-blank error message first, then a non-blank status message, then
                    // a fixed text.
                    val message = response.baseResp?.error?.eMessage
                        ?.takeIf { it.isNotBlank() }
                        ?: response.baseResp?.statusMessage
                            ?.takeIf { it.isNotBlank() }
                        ?: "Voice recognition failed"
                    Logger.w(
                        tag = "IdlVoiceRecognition",
                        msg = "recognize failed scene=${request.businessScene}, " +
                            "requestId=${request.clientRequestId}, durationMs=${request.durationMs}, " +
                            "code=$code, error=$message"
                    )
                    return@let when (code) {
                        // Only these three codes give a non-retryable failure; any other non-zero
                        // code is retryable.
                        100110, 100111, 100112 -> VoiceRecognitionResult.NonRetryableFailure(
                            IllegalStateException("code=$code, message=$message")
                        )

                        else -> VoiceRecognitionResult.RetryableFailure(
                            IllegalStateException("code=$code, message=$message")
                        )
                    }
                }
                // A reply whose clientRequestId differs from the request's is treated as a
                // retryable failure, not as text for this request.
                if (response.clientRequestId != request.clientRequestId) {
                    Logger.w(
                        tag = "IdlVoiceRecognition",
                        msg = "request id mismatch scene=${request.businessScene}, " +
                            "requestId=${request.clientRequestId}, responseId=${response.clientRequestId}"
                    )
                    return@let VoiceRecognitionResult.RetryableFailure(
                        IllegalStateException(
                            "request id mismatch, requestId=${request.clientRequestId}, " +
                                "responseId=${response.clientRequestId}"
                        )
                    )
                }
                // Missing text becomes an empty string, so a success can carry empty text.
                val text = response.text.orEmpty()
                Logger.i(
                    tag = "IdlVoiceRecognition",
                    msg = "recognize success scene=${request.businessScene}, " +
                        "requestId=${request.clientRequestId}, durationMs=${request.durationMs}, " +
                        "textLength=${text.length}"
                )
                VoiceRecognitionResult.Success(text)
            }
        } catch (cancellationException: CancellationException) {
            // Rethrown so that cancelling the caller propagates instead of being caught below as a
            // retryable failure.
            throw cancellationException
        } catch (error: Exception) {
            Logger.w(
                tag = "IdlVoiceRecognition",
                msg = "recognize exception scene=${request.businessScene}, " +
                    "requestId=${request.clientRequestId}, durationMs=${request.durationMs}",
                tr = error
            )
            // Transport errors and singleOrError errors all end up as retryable.
            VoiceRecognitionResult.RetryableFailure(error)
        }
    }
}
