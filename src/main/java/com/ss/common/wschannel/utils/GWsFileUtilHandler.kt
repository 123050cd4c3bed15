/*
 * Each call makes a new Handler bound to the main thread's looper.
 */
package com.ss.common.wschannel.utils

import android.os.Handler
import android.os.Looper

/** 基于主线程的 Handler */
internal object GWsFileUtilHandler : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
