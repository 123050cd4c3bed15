package com.common.base.lib.core.util

import logging.Logger2

/** Traces which API a screen calls, in the app log. */
object ApiTrace {
    fun record(api: String) {
        Logger2.i("ApiTrace", "call $api")
    }
}
