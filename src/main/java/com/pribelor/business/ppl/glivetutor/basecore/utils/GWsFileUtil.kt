/*
 * Shared process-wide state for keyed buffering: one single-thread executor, a main-looper
 * handler, per-key byte buffers, flush runnables and a common lock object.
 */
package com.pribelor.business.ppl.glivetutor.basecore.utils

import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

object GWsFileUtil {
    const val INITIAL_VALUE = 0

    val executor by lazy { Executors.newSingleThreadExecutor() }
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * These are plain mutable maps, and bufferLock is the shared object for synchronizing access
     * to them.
     */
    val bufferMap by lazy { mutableMapOf<String, ByteArrayOutputStream>() }
    val flushRunnableMap by lazy { mutableMapOf<String, Runnable>() }
    val bufferLock by lazy { Any() }
}
