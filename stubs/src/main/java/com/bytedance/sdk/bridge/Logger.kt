// Stand-in for the JS bridge SDK's log (no registry serves it): writes to Logcat.
package com.bytedance.sdk.bridge

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
