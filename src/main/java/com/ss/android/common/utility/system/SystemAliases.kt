package com.ss.android.common.utility.system

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelProperties
import com.ss.android.common.utility.utils.ScreenUtils as ScreenSizes

/** The callers' name for the channel properties (`inst(context).getString(key, default)`). */
typealias AppPreferences = ChannelProperties

/** Whether this is a test channel, checked once per process by the screen that reads it. */
object DebugChannel {
    @JvmField
    var hasChecked = false

    @JvmField
    var isTestChannel = false
}

object ScreenUtils {
    /** The width of the application's display, in pixels. */
    fun getScreenWidth(): Int = ScreenSizes.getScreenWidth(BaseApplication.instance)
}
