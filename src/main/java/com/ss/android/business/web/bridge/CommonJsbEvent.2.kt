package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.lynx.share.toJsonObject
import app.business.BusinessHandler
import app.constants.PayResult
import jsbridge.JsBridge
import handler.BridgeEventHandler
import logging.Logger2
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.f2_2
import org.json.JSONObject

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {
    var bridgeContext: IBridgeContext? = null
    private const val TAG: String = "CommonJsBridgeEvent"
    var intCallback: (Int.() -> Unit)? = null
    var exitCallback: (() -> Unit)? = null
    var coroutineJob: f2_2? = null
    val scope = MainScope()

    val handlerMap = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()

    val eventQueue = mutableListOf<PrefetchBridgeCallback>()

    val registeredEvents = mutableSetOf<String>()

    // ai-tutor page key
    val aiTutorPages = setOf("ai_tutor_main_page", "ai_tutor_independent_page")

    val businessHandlers: MutableMap<String, MutableList<BusinessHandler>> = mutableMapOf()

    var currentKey: String = ""

    fun dispatchPayResult(payResult: PayResult, context: IBridgeContext) {
        // 0: finished, 2: error code 206, 1: any other failure
        val status = when {
            // FINISH is checked first, so a finished payment reports 0 even if errCode is 206.
            payResult.state == EhiPayState.FINISH -> {
                0
            }
            payResult.errCode == 206 -> 2
            else -> {
                1
            }
        }
        context.callback(BridgeResult.createSuccessResult(
            JSONObject().apply {
                put("status", status)
                // A null orderId leaves the key out of the result.
                put("orderId", payResult.orderInfo?.orderId)
                put("errCode", payResult.errCode)
                put("errDetailCode", payResult.errDetailCode)
                put("errMessage", payResult.errMessage)
            }))
    }

    /**
     * 向JS端发送事件
     * @param webView
     * @param eventName 和JS对齐的事件NAME
     * @param eventParam 事件的参数
     */
    fun dispatchEventToJs(webView: WebView, eventName: String, eventParam: String) {
        Logger2.i(TAG, "dispatchEventToJs javascript:window.listenH5Event($eventName, $eventParam)")
        // The page receives a one-entry object mapping the event name to its parameter.
        JsBridge.callJs(webView, "app.notifyPageRefresh", mapOf(eventName to eventParam).toJsonObject())
    }

    /**
     * 事件把消息向JS或者业务侧发送
     */
    fun dispatchGlobalEvent(context: IBridgeContext?, eventName: String, eventParam: String) {
        Logger2.i(TAG, "dispatchGlobalEvent key: $eventName value $eventParam")
        val listenMap = WebConfig.limitEventNames
        listenMap.forEach { envent ->
            if (envent.value.contains(eventName)) {
                val mutableList = handlerMap[envent.key]
                // Only the most recently added handler for this key is used; if its weak reference
                // was cleared, nothing is delivered here.
                val handler = mutableList?.lastOrNull()?.get()
                Logger2.i(TAG, "app.dispatchEvent dispatchEventToJs:${eventName}  webview id:" + envent.key)
                val webViewNotNull = WebConfig.webViewMap[envent.key]?.get()
                // A live WebView takes priority: the handler is only notified when the WebView for
                // this key is gone.
                if (webViewNotNull != null) {
                    dispatchEventToJs(webViewNotNull, eventName, eventParam)
                } else {
                    handler?.onGlobalEvent(eventName, eventParam)
                }
            }
        }
        WebConfig.businessLogicNames.forEach {
            // Entries with a null name list never match.
            if (it.value?.contains(eventName) == true) {
                it.key.invoke(eventName, eventParam)
                Logger2.i(TAG, "app.dispatchEvent invoke :$eventName ")
            }
        }

        val extras = mapOf(eventName to eventParam)
        // Lynx is notified of every event, whether or not any page or business listener matched.
        LynxShareDataService.notifyDataChanges(extras)

        // Success is reported even when no listener received the event; a null context gets no
        // reply.
        context?.callback(BridgeResult.createSuccessResult())
    }

}
