/*
 * Forwards debug, info and error logs to AppLogger, prefixing each tag with WebHookLog_; errors
 * always use the CSPInjectHelper tag.
 */
package com.ss.android.business.web.ttp_hook

import logging.AppLogger

object WebHookLog {

  fun logDebug(tag: String, text: String) {
    AppLogger.d("WebHookLog_$tag", text)
  }

  fun logInfo(tag: String, text: String) {
    AppLogger.i("WebHookLog_$tag", text)
  }

  fun logError(text: String, ex: Throwable) {
    AppLogger.e("WebHookLog_CSPInjectHelper", text, ex)
  }
}
