package com.common.base.lib.core.util

import logging.Logger

/** Traces which API a screen calls, in the app log. */
object ApiTrace {
    fun record(api: String) {
        Logger.i("ApiTrace", "call $api")
    }
}
