/*
 * Logs at debug level each string a web view hands back. The companion object holds one shared
 * instance.
 */
package com.ss.android.business.web.bridge

import android.webkit.ValueCallback
import logging.AppLogger

internal class LogResponseCallback<T> : ValueCallback<String> {
    companion object {
        val instance = LogResponseCallback<Any>()
    }

    override fun onReceiveValue(value: String?) {
        AppLogger.logger.d("response $value")
    }
}
