package com.common.ui.ext

import com.ss.android.common.utility.context.BaseApplication

/** The app's string of this resource id. */
fun Int.getString(): String = BaseApplication.getAppContext().getString(this)
