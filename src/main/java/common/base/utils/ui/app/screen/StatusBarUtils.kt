package common.base.utils.ui.app.screen

import android.content.Context
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils

object StatusBarUtils {
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight(BaseApplication.instance)

    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth(BaseApplication.instance)

    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)
}
