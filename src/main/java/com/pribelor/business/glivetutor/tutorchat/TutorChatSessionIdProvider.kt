/*
 * Returns a fresh random UUID string on every call, never a cached one.
 */
package com.pribelor.business.glivetutor.tutorchat

import java.util.UUID

internal class TutorChatSessionIdProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
