/*
 * Produces a new random UUID string on each invocation.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import java.util.UUID

internal object TutorChatHistorySessionIdFactory : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
