package com.ss.android.common.utility.utils

import android.content.Context

/** Whether debug behaviour is on: a debuggable build, or a debug channel. */
object DebugUtils {
    @JvmStatic
    fun isDebug(): Boolean = ChannelUtils.isDebug()

    @JvmStatic
    fun isDebuggable(context: Context): Boolean = ChannelUtils.isDebuggable(context)

    @JvmStatic
    fun isDebugMode(context: Context): Boolean = ChannelUtils.isDebuggable(context) || ChannelUtils.isDebugChannel(context)
}
