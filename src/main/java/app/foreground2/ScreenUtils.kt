package app.foreground2

import android.content.Context
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils as CommonScreenUtils

object ScreenUtils {
    /** The screen width in pixels, measured through [context] or else the application. */
    fun getScreenWidth(context: Context?): Int = CommonScreenUtils.getScreenWidth(context ?: BaseApplication.instance)
}
