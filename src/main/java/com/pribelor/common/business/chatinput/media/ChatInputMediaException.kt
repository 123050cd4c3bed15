/*
 * Defines an IllegalStateException that carries a message and an optional code, null by default.
 */
package com.pribelor.common.business.chatinput.media

class ChatInputMediaException(message: String, val code: Int? = null) : IllegalStateException(message)
