/*
 * Exposes one flag that is true only on a debug build and debug channel whose stored preference is
 * switched on.
 */
package com.ss.android.common.utility.utils

import android.content.Context
import com.ss.android.common.utility.context.BaseApplication

object DebugPerformanceMode {
    /**
     * Computed once on first read, so later preference changes apply only in a new process.
     */
    val enabled: Boolean by lazy {
        ChannelUtils.isDebug() && ChannelUtils.isDebugChannel(BaseApplication.getInstance()) &&
                BaseApplication.getInstance()
                    .getSharedPreferences("debug_performance_mode", Context.MODE_PRIVATE)
                    .getBoolean("enabled", false)
    }
}
