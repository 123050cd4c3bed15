package com.ss.commonbusiness.conversion.main

import com.ss.android.common.utility.context.BaseApplication

/** Install facts the home guides' daily pacing starts from. */
object ConversionPreferences {
    /** When the app was first installed on this device, in ms; 0 if it cannot be read. */
    val firstLaunchTime: Long
        get() = runCatching {
            val context = BaseApplication.instance
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        }.getOrDefault(0L)
}
