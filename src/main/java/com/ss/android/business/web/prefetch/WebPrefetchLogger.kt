package com.ss.android.business.web.prefetch

import com.bytedance.ies.tools.prefetch.PrefetchLogger
import com.ss.android.business.web.prefetch.WebPrefetchInitializer.TAG
import logging.Logger

class WebPrefetchLogger : PrefetchLogger {
    override fun onLog(message: String) {
        Logger.d(TAG, message)
    }

    override fun logError(
        message: String,
        throwable: Throwable
    ) {
        Logger.d(TAG, message)
        // Only the message goes to Logger, at debug level. The stack trace goes to standard
        // error.
        throwable.printStackTrace()
    }
}
