/*
 * Returns a new random UUID string on every invocation.
 */
package com.pribelor.business.glivetutor.tutorchat

import java.util.UUID

internal object SecondaryNewChatIdProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
