/*
 * Sets up the debug monitor view as a foreground startup task, but only when
 * ChannelUtils.isLocalTestOrUpdate returns true. The trace section opens only when that check is
 * false, so on the builds where the monitor view is set up, this task records no section trace,
 * only cold-start timing.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.debug2.DebugServiceProxy
import logging.Logger
import app.startup.ForegroundInitTask
import trace.SectionTracer

internal class InitDebugPanelTask : ForegroundInitTask() {
    override fun run() {
        val isInternalBuild = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)
        if (!isInternalBuild) {
            SectionTracer.begin("InitTask", "InitDebugPanelTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask(
            "InitDebugPanelTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        try {
            setupDebugPanel()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isInternalBuild) {
                SectionTracer.end("InitTask", "InitDebugPanelTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setupDebugPanel() {
            // The log runs before the check, so the flag value is logged even when setup is
            // skipped.
            Logger.d(
                "HBPanelDebug",
                "[DEBUG] InitDebugPanelTask.run internal=${ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)}",
            )
            // The check is repeated here rather than taken from run, because setupDebugPanel is a
            // static entry that can be called without run.
            if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)) {
                return
            }

            // Prepare for monitor view.
            DebugServiceProxy.instance.setupMonitorView()
        }
    }
}
