/*
 * Receives bridge events for the answer web view and forwards two of them to controller callbacks:
 * send-button enable changes, and web report events converted into a CyroTorWebReport. All other
 * handlers do nothing, and both getters return null.
 */
package com.pribelor.business.concurrent_solving.web

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.utils.JsonConvertUtils
import app.cyrotor.action.CyroTorWebReport
import org.json.JSONObject
import webbridge.BridgeEventHandler

internal class AnswerWebBridgeListener constructor(
  private val controller: CyroTorAnswerWebViewController
) : BridgeEventHandler {
  override fun handleTrackEvent(params: LogParams) {
  }

  override fun onBridgeAttached() {
  }

  override fun onBridgeRetry(retryCount: Int) {
  }

  override fun onEventType(type: String) {
  }

  override fun onMaskWatchAd(ready: Boolean) {
  }

  override fun onFeedbackStatus() {
  }

  override fun onPermissionResult(result: Boolean, allow: Boolean) {
  }

  override fun onBridgeContext(bridgeContext: IBridgeContext) {
  }

  override fun onUrl(url: String) {
  }

  override fun onReset() {
  }

  override fun onSendButtonEnableChanged(enabled: Boolean) {
    controller.onSendButtonEnableChanged.invoke(enabled)
  }

  override fun getNativeFromPage(): String? {
    return null
  }

  override fun getNextHandler(): TrackEventHandler? {
    return null
  }

  override fun onIntString(
    intValue: Int?,
    stringValue: String?
  ) {
  }

  override fun onJsonEvent(
    eventName: String?,
    params: JSONObject?
  ) {
  }

  /**
   * Returns false, without calling the controller, when the event name is null or blank, and true
   * once the report has been handed on. A null category list stays null, and each category is
   * otherwise converted with toString. The intercept flag is passed through as uploadToSlardar.
   */
  override fun onWebReportEvent(
    eventName: String?,
    categoryList: MutableList<out Any>?,
    jsonObject: JSONObject?,
    intercept: Boolean
  ): Boolean {
    val reportName = eventName ?: return false
    if (reportName.isBlank()) return false

    // A null converted map yields empty params.
    val payload = JsonConvertUtils.jsonToMap(jsonObject)?.toMap().orEmpty()
    controller.onWebReport.invoke(
      CyroTorWebReport(
        eventName = reportName,
        metricList = categoryList?.map { it.toString() },
        params = payload.filterValues { it != null }.mapValues { it.value!! },
        uploadToSlardar = intercept
      )
    )
    return true
  }

  override fun onId(id: String) {
  }

  override fun onTick() {
  }

  override fun onResume() {
  }

  override fun onEvent(
    eventName: String,
    params: JSONObject?
  ) {
  }
}
