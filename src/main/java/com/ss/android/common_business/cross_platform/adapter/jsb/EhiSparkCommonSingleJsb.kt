/*
 * Exposes the bridge methods a page in the adapter's kit view can call: business events, load
 * tracking, file selection, event-key registration, page-ready notice and pass-through SSE
 * requests. Most methods hand the work to CommonJsbEvent or SSEPassThroughJsbManager and route the
 * events those produce back to the page through adapter.kitView.sendEvent. SYNC methods return
 * their BridgeResult directly, while ASYNC ones reply through bridgeContext.callback. For the
 * real_tutor photo case, fileSelect posts a RealTutorPhotoTask through ThreadManager, and that
 * task replies on the same bridge context.
 */
package com.ss.android.common_business.cross_platform.adapter.jsb

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.bridge.SSEPassThroughJsbManager
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.common_business.cross_platform.adapter.EhiSparkCommonAdapter
import com.ss.android.service.lynx.LoadedResult
import logging.Logger
import org.json.JSONObject

class EhiSparkCommonSingleJsb(val adapter: EhiSparkCommonAdapter) {
    val tag: String = "EhiSparkCommonSingleJsb"
    /**
     * function: app.sendBusinessEvent
     * description: send event with app.
     * request params:
     *  business: String, business of the event
     *  targetPageId: String, target page id; the activity hash code is used when it is empty.
     *  data: String, send to page.
     * */
    @BridgeMethod(
        value = "app.sendBusinessEvent", sync = "SYNC"
    )
    fun sendBusinessEvent(
        @BridgeParam(value = "business", required = true) business: String,
        @BridgeParam(value = "targetPageId", required = false)
        pageId: String? = null,
        @BridgeParam(value = "data", required = true)
        data: String,
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        Logger.d(
            tag,
            "sendBusinessEvent $business, Param pageId: $pageId, bridgeContext webview hashcode: ${bridgeContext.webView?.hashCode()}"
        )
        // With no targetPageId, the activity's hash code is used as the page tag, for example
        // "123456". If the activity is also null, the safe call gives a null Int, and toString()
        // on it yields the text "null".
        val realPageId = if (pageId.isNullOrEmpty()) {
            bridgeContext.activity?.hashCode().toString()
        } else {
            pageId
        }
        // Any event that handleBusinessEvent emits is forwarded to the kit view and is dropped
        // while kitView is null. The call reports success whatever the handler did.
        CommonJsbEvent.handleBusinessEvent(
            business = business,
            data = data,
            bridgeContext,
            pageTag = realPageId,
        ) { event, msg ->
            if (adapter.kitView != null) {
                adapter.kitView?.sendEvent(event, msg)
            }
        }
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(
        value = "app.devTracker", sync = "SYNC"
    )
    fun devTracker(
        @BridgeParam(value = "type", required = true) type: String,
        @BridgeParam(value = "status", required = true) status: Int,
        @BridgeParam(value = "errorMsg", required = false) errorMsg: String?,
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        Logger.i("CommonJsBridgeEvent", "app.devTracker in card $type status $status")
        // Only these two load types update the tracker. Any other type is just logged and still
        // returns success.
        if (type == "lynx_loaded" || type == "web_loaded") {
            val tracker = this.adapter.devTracker()
            // Missing scene and errorMsg become empty strings, and "jsb" records where the result
            // came from.
            tracker.loadedInfo = LoadedResult(
                status,
                tracker.scene ?: "",
                errorMsg ?: "",
                "jsb"
            )
            // This runs only after loadedInfo is assigned, so the check sees the result just set.
            tracker.checkLoadedFinishInternal()
        }
        return BridgeResult.createSuccessResult()
    }

    // real_tutor 场景下文件選取結果通過 app.fileSelectEvent 推回
    @BridgeMethod(
        value = "app.fileSelect", sync = "ASYNC"
    )
    fun fileSelect(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "type", required = false)
        uploadType: Int = 0,
        @BridgeParam(value = "fileCount", required = false)
        fileCount: Int = 0,
        @BridgeParam(value = "fileLimitedKB", required = false)
        fileLimitedKB: Int = 0,
        @BridgeParam(value = "scene", required = false, defaultString = "")
        scene: String? = null,
        @BridgeParam(value = "extraMap", required = false)
        extraMap: JSONObject? = null,
    ) {
        // Only type 1 together with scene "real_tutor" takes this path. Nothing is sent on the
        // callback here, because the posted task sends the reply itself.
        if (uploadType == 1 && scene == "real_tutor") {
            ThreadManager.post(RealTutorPhotoTask(this, bridgeContext))
            return
        }
        // All other type and scene combinations go to the shared selector. Its events reach the
        // page through the kit view while kitView is set.
        CommonJsbEvent.fileSelectCommon(
            bridgeContext = bridgeContext,
            jsonObject = extraMap,
            type = uploadType,
            fileCount = fileCount,
            callback = { event, msg ->
                if (adapter.kitView != null) {
                    adapter.kitView?.sendEvent(event, msg)
                }
            }
        )
    }

    // 将事件 key 加入当前页面的事件列表
    @BridgeMethod(
        value = "app.registerEvent", sync = "ASYNC"
    )
    fun registerEvent(
        @BridgeParam(value = "key", required = true) key: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        (WebConfig.eventsByPage[adapter.pageKey] as? MutableList<String>)?.add(key)
        // Success is reported even when adapter.pageKey has no entry or its entry is not a
        // MutableList; in that case the key is not recorded. add() keeps duplicates, so
        // registering the same key twice stores it twice.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    // 注销事件，与 registerEvent 对称
    @BridgeMethod(
        value = "app.unregisterEvent", sync = "ASYNC"
    )
    fun unregisterEvent(
        @BridgeParam(value = "key", required = true) key: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        (WebConfig.eventsByPage[adapter.pageKey] as? MutableList<String>)?.remove(key)
        // remove() drops only the first matching entry. A key registered twice needs two
        // unregister calls.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(
        value = "app.notifyPageReady", sync = "ASYNC"
    )
    fun notifyPageReady(
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        adapter.onPageReady(bridgeContext)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(
        value = "app.sseStart", sync = "ASYNC"
    )
    fun sseStart(
        @BridgeParam(value = "url", required = true)
        url: String?,
        @BridgeParam(value = "requestId", required = true)
        requestId: String?,
        @BridgeParam(value = "headers", required = false)
        headers  : JSONObject?,
        @BridgeParam(value = "method", required = false)
        method: String?,
        @BridgeParam(value = "params", required = false)
        params: JSONObject?,
        @BridgeParam(value = "body", required = false, defaultString = "")
        body: String?,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // Without a kit view no request is started, and the caller gets an error result instead.
        val kitView = adapter.kitView ?: return bridgeContext.callback(
            BridgeResult.createErrorResult("kitView is null")
        )
        // The stream is owned by the current page id. Its events go to the kitView captured here,
        // and the manager's BridgeResult is passed back unchanged.
        val result = SSEPassThroughJsbManager.startRequest(
            url = url,
            requestId = requestId,
            method = method,
            headers = headers,
            params = params,
            body = body,
            ownerKey = adapter.currentPageId(),
            eventSender = { event, msg -> kitView.sendEvent(event, msg) },
        )
        bridgeContext.callback(result)
    }

    @BridgeMethod(
        value = "app.sseAbort", sync = "ASYNC"
    )
    fun sseAbort(
        @BridgeParam(value = "requestId", required = true)
        requestId: String?,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // Success is returned even when nothing was cancelled. The aborted flag in the payload
        // tells the caller whether a request was actually stopped.
        val aborted = SSEPassThroughJsbManager.cancel(requestId, reason = "user_abort")
        bridgeContext.callback(
            BridgeResult.createSuccessResult(
                JSONObject().apply { put("aborted", aborted) }
            )
        )
    }

}
