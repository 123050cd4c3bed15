/*
 * Returns the current server-clock time in milliseconds, freshly read on each call.
 */
package com.ss.android.business.takephoto

import com.ss.android.common.utility.utils.ServerTimeClock

// pathTimeStamp 的初始值：当前时间戳
internal object PathTimeStampLambda : () -> Long {
    override fun invoke() = ServerTimeClock.getCurrentTimeMillis()
}
