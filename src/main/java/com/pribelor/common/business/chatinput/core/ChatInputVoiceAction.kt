/*
 * Actions a voice input flow can receive through VoiceActionDispatcher.
 */
package com.pribelor.common.business.chatinput.core

enum class ChatInputVoiceAction {
    START,
    CANCEL,
    HOST_CANCEL,
    STOP,
    SUBMIT,
    RETRY,
}
