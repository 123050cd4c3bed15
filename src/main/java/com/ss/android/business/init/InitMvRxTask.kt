/*
 * Installs global Mavericks view-model settings during cold start. These are a config factory
 * whose debug mode follows the app's debuggable flag, and a default view-model delegate factory.
 */
package com.ss.android.business.init

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.startup.ForegroundInitTask
import trace.TraceLogger

class InitMvRxTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitMvRxTask")
        }
        System.currentTimeMillis()
        // The timing covers only initMvRx, and an exception thrown from it still reaches endTask
        // through the finally block.
        val token = ColdStartPerformanceTracker.startTask("InitMvRxTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            initMvRx()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitMvRxTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    companion object {
        @JvmStatic
        fun initMvRx() {
            val context: Context = BaseApplication.getInstance()
            // The flags form a bit mask and only the FLAG_DEBUGGABLE bit is tested. For example, a
            // debuggable build has the bit set and the config factory receives true, while a
            // release build without it receives false.
            val flags = context.applicationInfo.flags
            // The config factory is replaced on every call, unlike the delegate factory below.
            Mavericks.viewModelConfigFactory =
                MavericksViewModelConfigFactory(flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            val current = Mavericks.viewModelDelegateFactory
            // An existing default delegate factory is kept, and any other value is replaced.
            // Repeated calls therefore never swap an installed one for a new one.
            Mavericks.viewModelDelegateFactory =
                if (current !is DefaultViewModelDelegateFactory) DefaultViewModelDelegateFactory() else current
        }
    }
}
