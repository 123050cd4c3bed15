package com.ss.android.business.web.ttp_hook

import org.json.JSONObject

class EvaluateJsTask(
  private val owner: NetworkRequest,
  private val eventId: String,
  private val payloadJson: String?,
  private val message: String
) : Runnable {
  override fun run() {
    owner.webView.evaluateJavascript(
      "!function(){window.imy_realxhr_callback(${JSONObject.quote(eventId)}, JSON.parse(decodeURIComponent(${JSONObject.quote(payloadJson.toString())})))}()",
      JsCallbackReceiver(eventId, message)
    )
  }
}
