package com.ss.android.business.main

import android.util.DisplayMetrics
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.env.DeviceUtils
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger

class DeviceInfoTrackingTask(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        val width = displayMetrics.widthPixels.toFloat()
        val wight = displayMetrics.density
        val widthDp = width / wight
        val heightDp = displayMetrics.heightPixels / displayMetrics.density
        // This guards against division by zero. Density cancels out, so 1080×2400 px gives a rate
        // of about 2.22 at any density.
        val scale = if (widthDp == 0f) 0 else heightDp / widthDp
        EventTracker.track(
            "dev_device_info", LogParams().apply {
                put("width", displayMetrics.widthPixels)
                put("height", displayMetrics.heightPixels)
                put("width_dp", widthDp)
                put("height_dp", heightDp)
                put("density", displayMetrics.density)
                put("rate", scale)
                // The max screen dimension is read twice: once here for the event and once for the
                // log line.
                put("page_size",  DeviceUtils.pageSize)
            },
            false
        )
        Logger.i(
            "MainActivity",
            "trackDeviceInfo pageSize: ${DeviceUtils.pageSize}"
        )
    }
}
