package com.base.android.common.utility.screen

import android.content.Context
import com.facebook.imagepipeline.common.ResizeOptions
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils

/** Status bar and screen sizes, in pixels. */
object StatusBarHelper {
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)

    fun getScreenWidth(context: Context): Int = ScreenUtils.getScreenWidth(context)

    /** Decodes an image no larger than the screen. */
    fun defaultResizeOptions(): ResizeOptions {
        val metrics = BaseApplication.getAppContext().resources.displayMetrics
        return ResizeOptions(metrics.widthPixels, metrics.heightPixels)
    }
}
