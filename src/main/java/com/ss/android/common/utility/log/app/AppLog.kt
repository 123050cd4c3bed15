package com.ss.android.common.utility.log.app

import logging.Logger2

/** A debug line of the app's log. */
object AppLog {
    @JvmStatic
    fun log(tag: String, msg: String) = Logger2.d(tag, msg)
}
