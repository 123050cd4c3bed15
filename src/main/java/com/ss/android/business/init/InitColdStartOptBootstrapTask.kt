/*
 * Reads the cold-start optimization experiment into androidColdStartOptSnapshot.cachedValue once,
 * as a foreground startup task with the same tracing and timing wrapper as the other init tasks.
 * bootstrapColdStartOpt uses double-checked locking on the snapshot: the outer null check skips
 * the lock once a value is cached, and the inner check stops a thread that waited on the lock from
 * reading again. If the reader throws, false is cached instead.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.abtest.androidColdStartOptSnapshot
import app.startup.ForegroundInitTask
import trace.SectionTracer

internal class InitColdStartOptBootstrapTask : ForegroundInitTask() {
    override fun run() {
        val isInternalBuild = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)
        // Tracing is skipped when isLocalTestOrUpdate returns true; the finally block uses the
        // same check.
        if (!isInternalBuild) {
            SectionTracer.begin("InitTask", "InitColdStartOptBootstrapTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask(
            "InitColdStartOptBootstrapTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        try {
            bootstrapColdStartOpt()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isInternalBuild) {
                SectionTracer.end("InitTask", "InitColdStartOptBootstrapTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun bootstrapColdStartOpt() {
            val snapshot = androidColdStartOptSnapshot
            // Only null counts as unset, so a cached false also stops later reads.
            if (snapshot.cachedValue == null) {
                synchronized(snapshot) {
                    if (snapshot.cachedValue == null) {
                        // A failing loader is reported and treated as disabled.
                        snapshot.cachedValue = runCatching { snapshot.experimentReader() }.getOrElse { error ->
                            runCatching { snapshot.onReadFailure(error) }
                            false
                        }
                    }
                }
            }
        }
    }
}
