package com.ss.android.business.init

import android.content.Context
import android.os.Looper
import com.airbnb.mvrx.c_2
import com.airbnb.mvrx.h_2
import com.airbnb.mvrx.v_2
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.startup.ForegroundInitTask
import trace.TraceLogger

/**
 * Startup task around initMvRx, timed by the cold-start tracker and traced outside debug channels.
 */
class InitMvRxTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitMvRxTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTrace("InitMvRxTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            initMvRx()
        } finally {
            ColdStartPerformanceTracker.endTrace(token)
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
            val flags = context.applicationInfo.flags
            v_2()
            val current = h_2.a
            // An existing c_2 is kept, and any other value is replaced. Repeated calls therefore
            // never swap an installed c_2 for a new one.
            h_2.a = if (current !is c_2) c_2() else current
        }
    }
}
