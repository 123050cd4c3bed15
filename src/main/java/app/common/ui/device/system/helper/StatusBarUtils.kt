package app.common.ui.device.system.helper

import android.content.Context
import com.ss.android.common.utility.utils.ScreenUtils

object StatusBarUtils {
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)
}
