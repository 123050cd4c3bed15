/*
 * The two host states for voice input: hidden and destroyed.
 */
package com.pribelor.common.business.chatinput.core

enum class ChatInputVoiceHostState {
    HIDDEN,
    DESTROYED,
}
