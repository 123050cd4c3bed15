/*
 * Writes debug lines under the ShareData tag with a fixed ShareDataManager prefix.
 */
package com.ss.android.lynx_core.bridge.share

import logging.Logger

object ShareDataLogger {
    fun log(message: String) {
        Logger.AppLoggerHolder.d("ShareData", "tag:ShareDataManager  msg:$message")

    }
}
