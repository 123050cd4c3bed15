/*
 * Implements AlogService by answering false to isDebugAndUnInit on every call.
 */
package com.ss.android.service.alog

import androidx.annotation.Keep
import app.alog.AlogService

@Keep
class ALogServiceNoop : AlogService {
    override fun isDebugAndUnInit(): Boolean {
        return false
    }
}
