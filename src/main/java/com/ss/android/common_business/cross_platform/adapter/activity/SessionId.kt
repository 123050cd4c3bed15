/*
 * Gives each instance a random UUID string as a reassignable session id.
 */
package com.ss.android.common_business.cross_platform.adapter.activity

import java.util.UUID

class SessionId {
    companion object {
        const val STATE_INITIAL = 0
    }

    @Volatile
    var sessionId = UUID.randomUUID().toString()
}
