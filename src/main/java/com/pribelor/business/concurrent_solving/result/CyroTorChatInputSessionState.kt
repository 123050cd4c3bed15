/*
 * Holds a chat input draft, empty by default, plus an optional scene.
 */
package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputDraft

data class CyroTorChatInputSessionState(
    val draft: ChatInputDraft = ChatInputDraft(""),
    val scene: String? = null
)
