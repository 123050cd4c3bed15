package constants

import appinfo.AppInfo

/** The app id that query-all-things requests are made for. */
object ConstantsHolder {
    val value: Int get() = AppInfo.getAppId()
}
