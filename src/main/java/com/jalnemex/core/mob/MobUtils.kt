package com.jalnemex.core.mob

import android.os.SystemClock

/** The clocks the sandbox times its work with. */
object MobUtils {
    /** Wall-clock milliseconds. */
    val curMillis: Long
        get() = System.currentTimeMillis()

    /** CPU milliseconds of the calling thread. */
    val curThreadMillis: Long
        get() = SystemClock.currentThreadTimeMillis()
}
