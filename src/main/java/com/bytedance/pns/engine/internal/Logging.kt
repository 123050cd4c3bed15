/*
 * Holds a logging switch set by setEnable, plus d, w and e entry points taking a message, and for
 * w and e a throwable.
 */
package com.bytedance.pns.engine.internal

import androidx.annotation.Keep

@Keep
object Logging {
    private var enable = false

    @JvmStatic
    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    @JvmStatic
    fun d(msg: String?) {
    }

    @JvmStatic
    fun w(msg: String?, throwable: Throwable?) {
    }

    @JvmStatic
    fun e(msg: String?, throwable: Throwable?) {
    }
}
