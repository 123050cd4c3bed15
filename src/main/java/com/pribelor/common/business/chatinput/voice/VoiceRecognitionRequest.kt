/*
 * Carries one clip, as Base64 audio with its duration, for recognition.
 */
package com.pribelor.common.business.chatinput.voice

data class VoiceRecognitionRequest(
    val durationMs: Long,
    val audioBase64: String,
    val businessScene: String,
    val clientRequestId: String,
) {
    /**
     * Mixes all four fields, the same ones equals compares, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        return ((audioBase64.hashCode() * 31 + businessScene.hashCode()) * 31 + clientRequestId.hashCode()) * 31 +
            durationMs.hashCode()
    }

    override fun toString(): String {
        return "VoiceRecognitionRequest(audioBase64=$audioBase64, businessScene=$businessScene, " +
            "clientRequestId=$clientRequestId, durationMs=$durationMs)"
    }
}
