package com.ss.common.cropper

import android.content.res.Configuration
import com.ss.android.common.utility.context.BaseApplication

/**
 * Whether the screen is turned sideways, in which case the crop window's width and height limits
 * swap.
 */
object OrientationUtil {
    @JvmStatic
    fun isRotated(): Boolean =
        BaseApplication.getInstance().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
