/*
 * Carries a question id, source, subject codes and an optional OCR subject for a cymemex
 * confirmation. The subject codes default to 0.
 */
package app.cyrotor.action

internal data class CyroTorCymemexConfirmationRequest(
    val questionId: String,
    val mainSubject: Int = 0,
    val subSubject: Int = 0,
    val fromSource: String,
    val ocrSubject: String? = null
)
