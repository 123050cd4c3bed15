/*
 * Logs the event id and message once an evaluated script finishes, ignoring the value it returned.
 */
package com.ss.android.business.web.ttp_hook

import android.webkit.ValueCallback
import logging.AppLogger

class JsCallbackReceiver(private val eventId: String, private val message: String): ValueCallback<String> {
  override fun onReceiveValue(value: String?) {
    AppLogger.d("WebViewHook", "js code callback: id: $eventId, message: $message")
  }
}
