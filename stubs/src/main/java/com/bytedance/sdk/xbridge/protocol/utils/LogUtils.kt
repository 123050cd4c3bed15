// Stand-in for the XBridge SDK's logger (no registry serves the SDK): to the Android log.
package com.bytedance.sdk.xbridge.protocol.utils

import android.util.Log

object LogUtils {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
