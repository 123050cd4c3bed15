/*
 * Runs at startup as a foreground task that installs the chat input voice coordinator as
 * VoiceActionDispatcher's default handler. run opens a cold-start tracker token, calls
 * initVoiceHandler, and closes the token in finally. It also opens a section trace, but only when
 * ChannelUtils.isLocalTestOrUpdate returns false. initVoiceHandler locks on
 * ChatInputVoiceProcessRuntime and checks its enabled flag, so once the flag is set, later calls
 * return without installing the coordinator or adding the foreground listener again.
 */
package com.ss.android.business.init

import android.os.Looper
import com.pribelor.common.business.chatinput.core.VoiceActionDispatcher
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.lifecycle3.ActivityStackManager
import app.startup.ForegroundInitTask
import trace.SectionTracer

internal class InitChatInputVoiceTask : ForegroundInitTask() {
    override fun run() {
        val isInternalBuild = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)
        // The same check guards SectionTracer.end in finally, so begin and end are always paired.
        if (!isInternalBuild) {
            SectionTracer.begin("InitTask", "InitChatInputVoiceTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask(
            "InitChatInputVoiceTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        try {
            initVoiceHandler()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isInternalBuild) {
                SectionTracer.end("InitTask", "InitChatInputVoiceTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun initVoiceHandler() {
            // The lock makes the check of enabled and its later setting one atomic step across
            // threads.
            synchronized(ChatInputVoiceProcessRuntime) {
                if (ChatInputVoiceProcessRuntime.enabled) {
                    return
                }
                val handler = ChatInputVoiceProcessRuntime.coordinator
                // Install the coordinator and dispose the handler it replaces.
                val previous = VoiceActionDispatcher.defaultHandler.getAndSet(handler)
                // The identity check stops the coordinator from being disposed when it was already
                // installed; a null previous means no handler was set.
                if (previous !== handler && previous != null) {
                    previous.dispose()
                }
                ActivityStackManager.addForegroundListener(ChatInputVoiceProcessRuntime.coordinatorListener)
                // enabled is set only after the handler and listener are in place, so a throw
                // above leaves it false and a later call tries again.
                ChatInputVoiceProcessRuntime.enabled = true
            }
        }
    }
}
