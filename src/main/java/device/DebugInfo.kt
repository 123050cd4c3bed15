package device

import appinfo.AppInfo

/** The debug log's name for [AppInfo] (its device id). */
typealias DebugInfo = AppInfo
