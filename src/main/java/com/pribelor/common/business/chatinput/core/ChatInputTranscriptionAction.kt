/*
 * Whether a finished transcription is only inserted or also submitted.
 */
package com.pribelor.common.business.chatinput.core

enum class ChatInputTranscriptionAction {
    INSERT_ONLY,
    SUBMIT,
}
