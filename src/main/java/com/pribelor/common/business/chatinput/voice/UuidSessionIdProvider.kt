/*
 * Hands out a fresh random UUID string as the key on every call.
 */
package com.pribelor.common.business.chatinput.voice

import java.util.UUID

object UuidSessionIdProvider : VoiceSessionKeyProvider {
    override fun getSessionKey(): String = UUID.randomUUID().toString()
}
