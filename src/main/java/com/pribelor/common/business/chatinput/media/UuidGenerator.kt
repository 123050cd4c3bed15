/*
 * Supplies media ids as fresh random version-4 UUID strings on each call.
 */
package com.pribelor.common.business.chatinput.media

import java.util.UUID

object UuidGenerator : ChatInputMediaIdentity {
    override fun getMediaId(): String = UUID.randomUUID().toString()
}
