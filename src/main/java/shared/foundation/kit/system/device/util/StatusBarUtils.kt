package shared.foundation.kit.system.device.util

import android.content.Context
import com.ss.android.common.utility.utils.ScreenUtils

object StatusBarUtils {
    /** The status bar's height in pixels; 0 without a context. */
    fun getStatusBarHeight(context: Context?): Int = context?.let { ScreenUtils.getStatusBarHeight(it) } ?: 0
}
