package com.ss.android.common.utility.context

/** The app's identity, version and channel, under the name the application shell uses. */
typealias AppInfo = BaseAppContext
