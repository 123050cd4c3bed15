package com.ss.android.common.utility.log.app

import logging.Logger

/** A debug line of the app's log. */
object AppLog {
    @JvmStatic
    fun log(tag: String, msg: String) = Logger.d(tag, msg)
}
