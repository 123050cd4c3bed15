/*
 * Bundles what a conversion progress page needs to report on one conversion: server and local ids,
 * chosen content types, channel, entry source, a page-bound coroutine scope and two callbacks. Its
 * companion pushes a payload to a WebView as a bridge event.
 */
package com.pribelor.business.galrotro.detail

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import logging.Logger
import org.json.JSONObject
import payload.ConverterEventPayload

/**
 * webView is a function rather than a value, so each call returns whatever view the owner holds at
 * that moment, possibly null.
 */
class ConverterCreateProgressManager(
    val converterId: String,
    /**
     * 用于寻找进度的id
     */
    val localConverterId: String,
    /**
     * h5上传的内容选择列表
     */
    val chooseType: List<String>,
    /**
     * 页面流程来源
     */
    val channel: GalroTroChannel,
    /**
     * 入口来源
     */
    val converterPageSource: StudyConvertPageSource,
    /**
     * 和页面绑定的协程作用域
     */
    val coroutineScope: LifecycleCoroutineScope,
    val notifyCreateSuccess: () -> Unit,
    /**
     * 拿到当前待更新状态的webview
     */
    val webView: () -> WebView?
) {

    companion object {
        /**
         * Serializes the payload with Gson, wraps the JSON string in a JSONObject and sends it to
         * the given WebView as the app.notifyPageRefresh event.
         */
        fun sendJsbEvent(converterEventPayload: ConverterEventPayload, webView: WebView) {
            Logger.d("ConverterCreateProgressManager", "sendJsbEvent: $converterEventPayload")
            JsbridgeEventHelper.sendEvent("app.notifyPageRefresh",
                JSONObject(GsonUtils.toJson(converterEventPayload)), webView)
        }
    }
}
