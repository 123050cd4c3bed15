/*
 * Chooses between starting the video engine right away and leaving it to start on demand, based on
 * the cold-start flag from getAndroidColdStartOpt. When the flag is on, nothing is initialized
 * here; only the state on EhiVideoManager's shared initialization coordinator is changed, under
 * that coordinator's lock. When the flag is off, initializeVideoEngineSafely runs at once on the
 * calling thread. run applies the usual cold-start tracking and trace section around this choice.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.abtest.getAndroidColdStartOpt
import com.ss.common.ehivideo.EhiVideoInitializationState
import com.ss.common.ehivideo.EhiVideoManager
import logging.Logger
import app.startup.ForegroundInitTask
import tracing.TaskTrace

internal class InitEhiVideoTask : ForegroundInitTask() {
    override fun run() {
        val context = BaseApplication.getAppContext()
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(context)
        if(!isLocalTest) {
            TaskTrace.beginSection("InitTask", "InitEhiVideoTask")
        }
        val startTime = System.currentTimeMillis()
        val taskId = ColdStartPerformanceTracker
            .startTask("InitEhiVideoTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            initEhiVideo()
        } finally {
            ColdStartPerformanceTracker.endTask(taskId)
            if(!isLocalTest) {
                TaskTrace.endSection("InitTask", "InitEhiVideoTask")
            } else {
                val cost = System.currentTimeMillis() - startTime
            }
        }
    }

    companion object {
        fun initEhiVideo() {
            val coldStartOpt = getAndroidColdStartOpt()
            // The logged action is "defer" when the flag is on and "initialize" otherwise,
            // matching the branch taken below.
            Logger.i("InitVideoTask", "run, coldStartOpt=$coldStartOpt, action=${if(coldStartOpt) "defer" else "initialize"}")
            if (coldStartOpt) {
                // Switch a legacy initialization to waiting, so the engine starts on demand
                val coordinator = EhiVideoManager.initializationCoordinator
                // Holding the coordinator's lock keeps the state check and the write atomic for
                // any other code that takes the same lock.
                synchronized(coordinator.lock) {
                    // Only LEGACY becomes WAITING; any other state is left unchanged, so a second
                    // call finds WAITING and does nothing.
                    if (coordinator.state == EhiVideoInitializationState.LEGACY) {
                        coordinator.state = EhiVideoInitializationState.WAITING
                    }
                }
                Logger.i("EhiVideoManager", "video initialization mode=on_demand")
            } else {
                // With the flag off, the engine starts during this task instead of on first use.
                EhiVideoManager.initializeVideoEngineSafely()
            }
        }
    }

}
