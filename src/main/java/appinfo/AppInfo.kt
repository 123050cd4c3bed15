package appinfo

import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication

/** The app's own version, as the force-update check compares it. */
object AppInfo {
    fun getVersionName(): String = BaseApplication.instance.getAppInfo().manifestVersionName

    fun getAppId(): Int = BaseApplication.instance.getAppInfo().aid

    fun getDeviceId(): String = AppLog.getServerDeviceId()
}
