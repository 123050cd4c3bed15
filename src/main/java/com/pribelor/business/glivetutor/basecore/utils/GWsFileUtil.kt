/*
 * Holds lazily created shared state for buffering data by string key: a single worker thread, a
 * main-thread handler, one byte buffer and one pending flush task per key, and a lock object.
 */
package com.pribelor.business.glivetutor.basecore.utils

import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

object GWsFileUtil {

    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val bufferMap by lazy { mutableMapOf<String, ByteArrayOutputStream>() }

    private val flushRunnableMap by lazy { mutableMapOf<String, Runnable>() }

    private val bufferLock by lazy { Any() }

}
