/*
 * Decides at cold start whether to initialise the OneTeX runtime and, when it does, drives the
 * coordinator through its state change on the main thread. The decision combines the LaTeX render
 * setting with the cold-start-opt experiment: disabled when the setting is off, deferred when the
 * experiment is on, and initialised otherwise. The coordinator holds the shared state and the
 * pending requests. The gate-closed path and the main-thread path both end with dispatchPending,
 * while a call from another thread only logs.
 */
package com.ss.android.business.init

import android.os.Looper
import com.pribelor.common.business.solve.onetex.OneTexInitState
import com.pribelor.common.business.solve.onetex.OneTexRuntime
import com.pribelor.common.business.solve.onetex.OneTexScene
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.abtest.getAndroidColdStartOpt
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import logging.Logger
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitOneTeXTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitOneTeXTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitOneTeXTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            initOneTex()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitOneTeXTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun initOneTex() {
            val zEnableLatex = SettingManagerDelegator.solvingSettings().enableOcrLatexRenderV2
            val androidColdStartOpt = getAndroidColdStartOpt()
            // Example: enableLatex=true with coldStartOpt=false gives action=initialize; true with
            // true gives defer; false gives disabled whatever the experiment returns.
            val str = if (!zEnableLatex) "disabled" else if (androidColdStartOpt) "defer" else "initialize"
            Logger.i("InitOneTeXTask", "enableLatex=" + zEnableLatex + ", coldStartOpt=" + androidColdStartOpt + ", action=" + str)
            if (zEnableLatex && !androidColdStartOpt) {
                // Both inputs are read again. If either has changed since the first read, the gate
                // counts as closed: startup_gate_closed is logged and pending requests are flushed
                // without initialising.
                val gateEnableLatex = SettingManagerDelegator.solvingSettings().enableOcrLatexRenderV2
                val gateColdStartOpt = getAndroidColdStartOpt()
                if (!(gateEnableLatex && !gateColdStartOpt)) {
                    OneTexRuntime.logAction(OneTexScene.STARTUP, "startup_gate_closed")
                    OneTexRuntime.coordinator.dispatchPending()
                } else if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Initialisation is refused off the main thread, and nothing is dispatched in
                    // that case.
                    Logger.e("OneTexRuntime", "scene=STARTUP, action=reject_non_main_thread")
                } else {
                    OneTexRuntime.recordScene(OneTexScene.STARTUP)
                    val initializer = OneTexRuntime.coordinator
                    // If beginInitialization returns false, the action is skipped, but pending
                    // requests are still dispatched.
                    if (initializer.beginInitialization()) {
                        // a failing init only moves the state to FAILED
                        val state = try {
                            initializer.initializer.invoke()
                            OneTexInitState.READY
                        } catch (e: Throwable) {
                            OneTexInitState.FAILED
                        }
                        // The state is stored before onStateChanged fires, so listeners already
                        // see the new value. The previous state passed to them is always
                        // INITIALIZING.
                        initializer.state.set(state)
                        initializer.onStateChanged.invoke(OneTexInitState.INITIALIZING, state)
                    }
                    initializer.dispatchPending()
                }
            }
        }
    }
}
