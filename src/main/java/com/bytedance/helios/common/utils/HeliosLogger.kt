package com.bytedance.helios.common.utils

import android.util.Log

/** The privacy SDK's log: messages to the system log under the caller's tag. */
object HeliosLogger {
    @JvmStatic
    fun e(tag: String, msg: String? = null, tr: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), tr)
    }
}
