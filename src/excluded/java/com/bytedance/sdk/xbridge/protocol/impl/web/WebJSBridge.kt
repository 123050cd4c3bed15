/*
 * Receives string messages from JavaScript in an Android WebView, turns them into bridge calls,
 * checks them and hands them to a dispatcher, then sends results back into the page by evaluating
 * script. handleJSMessage is the entry point. It builds a BridgeCall through the subclass's
 * createBridgeCall. Null, released or non-compliant calls go straight to onBridgeResult; the rest
 * get an auth report and are dispatched on the bridge thread. onBridgeResult asks the subclass for
 * callback script, then runs it through invokeJSCall or drops it under the cancel-callback config.
 * init must run before the page can reach this object.
 */
package com.bytedance.sdk.xbridge.protocol.impl.web

import android.webkit.ValueCallback

import com.bytedance.sdk.xbridge.auth.token.WebViewTokenManager
import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall
import com.bytedance.sdk.xbridge.protocol.entity.BridgeResult
import com.bytedance.sdk.xbridge.protocol.entity.CancelCallbackType
import com.bytedance.sdk.xbridge.protocol.impl.monitor.BDXBridgeSDKMonitor
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeCallback
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeProtocol
import com.bytedance.sdk.xbridge.protocol.interfaces.IWebView
import com.bytedance.sdk.xbridge.protocol.utils.LogUtils
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridge
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridgeSettings
import com.bytedance.sdk.xbridge.registry.core_api.util.printStackString

import jsevaluation.JsEvaluationOptions

import org.json.JSONException
import org.json.JSONObject

abstract class WebJSBridge(context: BridgeContext) :
    IBridgeProtocol(context),
    IBridgeCallback {
    private val TAG = "WebJSBridge"

    /**
     * Taken from the context at construction but mutable; the auth and script-evaluation paths
     * read it, while some other steps read mContext.webview directly.
     */
    var mWebView: IWebView? = context.webview

    private val bridgeThreadDispatcher = BDXBridge.getBridgeThreadDispatcher()

    /**
     * 校验当前调用的url是否可以取消回调
     */
    private fun checkUrlCanCancelCallbak(call: BridgeCall): Boolean {
        val cancelCallbackUrlList = BDXBridge.getCancelCallbackConfig().cancelCallbackUrlList
        if (cancelCallbackUrlList != null) {
            for (url in cancelCallbackUrlList) {
                if (url == "*") {
                    return true
                }
                // The URL comes from the call's own context webview, not mWebView, and is read
                // again for each pattern.
                val webView = call.context.webview
                val currentUrl = webView?.url
                if (currentUrl != null && currentUrl.contains(url)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The subclass parses the raw message; handleJSMessage then overwrites timing, version,
     * monitor, invocation and engine fields on the result.
     */
    abstract override fun createBridgeCall(msg: String): BridgeCall
    /**
     * Used by init as the JavaScript-visible name of this object.
     */
    abstract fun getBridgeObjName(): String

    /**
     * The parameter order differs from toJsonResult, which takes the message before the data.
     */
    fun createResult(code: Int, data: JSONObject?, msg: String): BridgeResult {
        return BridgeResult.toJsonResult(code, msg, data)
    }

    /**
     * JvmOverloads gives Java callers an overload without monitorBuilder, which then defaults to
     * null.
     */
    @JvmOverloads
    open fun handleJSMessage(
        invocation: String?,
        protocolVersion: Int,
        monitorBuilder: BDXBridgeSDKMonitor.MonitorModel.Builder? = null
    ) {
        // Captured before parsing, so callBeginTime includes the time spent in createBridgeCall.
        val start = System.currentTimeMillis()
        if (invocation == null) {
            // A null message is still answered with code 0, on a fresh BridgeCall that carries
            // only the context.
            val sdkResult: BridgeResult = createResult(0, null, "invoke msg is empty")
            mContext.bridgeClient.onBridgeCallback()
            LogUtils.e(TAG, "invocation msg is empty")
            onBridgeResult(sdkResult, BridgeCall(mContext), null)
            return
        }

        val call = createBridgeCall(invocation).apply {
            this.callBeginTime = start
            this.protocolVersion = protocolVersion
            this.monitorBuilder = monitorBuilder
            this.invocation = invocation
            // Only "all" and "success" change the call's cancel type; any other value leaves its
            // existing type, which onBridgeResult later checks.
            this.invocationJson?.apply {
                val cancelCallback = optString("cancelCallback")
                if (cancelCallback != null) {
                    if (cancelCallback == "all") {
                        cancelCallBack = CancelCallbackType.ALL
                    } else if (cancelCallback == "success") {
                        cancelCallBack = CancelCallbackType.ONLY_SUCCESS
                    }
                }
            }
            this.jsbEngine = "WebView"
        }

        // Checked after the call is built so the -13 result can still be routed back through that
        // call.
        val containerReleased = mContext.defaultCallHandler.isReleased()
        if (containerReleased) {
            LogUtils.d(TAG, "Bridge is released. invocation = $invocation")
            val sdkResult: BridgeResult = BridgeResult.toJsonResult(
                -13,
                "Bridge is released, please check it with container's owner.",
                null
            )
            onBridgeResult(sdkResult, call, null)
            return
        } else {
            LogUtils.d(TAG, "Bridge is alive. invocation = $invocation")
        }

        call.run {
            // Only compliant calls are authenticated and dispatched; others get a code-0 result at
            // once.
            if (isCallCompliance) {
                // 做鉴权
                authReportModel.jsbAuthProtocolVersion = protocolVersion
                authReportModel.jsbAuthIFrameURL = frameUrl
                var tokenState: Int? = null
                // tokenState ends as 0 when a token exists and the view is present, 1 when there
                // is no token but the URL passes the no-token check, 2 otherwise; with a token but
                // no view it stays null and url is left unchanged.
                if (token.isNullOrEmpty()) {
                    // Evaluates to false when mWebView, its URL or its underlying view is null.
                    val canUseNoTokenUrl = mWebView?.let { webView ->
                        webView.url?.let { url ->
                            this@WebJSBridge.mWebView?.webView?.let { webViewView ->
                                WebViewTokenManager.isNoTokenCanUseUrlPass(
                                    authReportModel,
                                    url,
                                    webViewView
                                )
                            }
                        }
                    } ?: false
                    if (canUseNoTokenUrl) {
                        tokenState = 1
                        url = mWebView?.url ?: ""
                    } else {
                        tokenState = 2
                        url = "about://blank\u2014no-token"
                    }
                } else {
                    // The page URL is resolved from the token; a null lookup is replaced by a
                    // fixed placeholder URL.
                    mWebView?.webView?.let { webViewView ->
                        url = WebViewTokenManager.getWebViewRealUrl(
                            token = token,
                            view = webViewView,
                            tokenAuthReportModel = authReportModel,
                        )
                            ?: "about://blank-no-real-url"
                        tokenState = 0
                    }
                }
                authReportModel.run {
                    this.jsbAuthBridgeSdk = "BDXBridge"
                    this.jsbAuthToken = token
                    this.jsbAuthTokenState = tokenState
                    this.jsbAuthUrl = url
                    this.view = mContext.webview?.webView
                    this.jsbAuthMethodName = bridgeName
                }
                // Reported before dispatch, so the report reflects the auth outcome whether or not
                // the method later succeeds.
                authReportModel.reportTokenAuthModel()
                mContext.bridgeLifeClientImp.onBridgeCalledStart(call, mContext)
                // An exception thrown while dispatching is turned into a code-0 result so the page
                // still receives a callback; if mContext.dispatcher is null, the lambda does
                // nothing.
                bridgeThreadDispatcher.dispatchWebBridgeThread(call) {
                    try {
                        mContext.dispatcher?.onDispatchBridgeMethod(
                            call = call,
                            bridge = this@WebJSBridge,
                            contextProvider = mContext,
                            monitorBuilder = monitorBuilder
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val sdkResult: BridgeResult = createResult(
                            0,
                            null,
                            "invoke msg exception," + printStackString(e)
                        )
                        mContext.bridgeClient.onBridgeCallback()
                        // 统一协议执行过程中发生异常回调
                        onBridgeResult(sdkResult, call, null)
                    }
                }
            } else {
                LogUtils.d(TAG, "BridgeCall is non-compliant. invocation = $invocation")
                val sdkResult: BridgeResult =
                    createResult(0, null, "BridgeCall is non-compliant. invocation = $invocation")
                onBridgeResult(sdkResult, call, null)
            }
        }
    }

    override fun init() {
        // Skipped when the context has no webview, in which case the page cannot reach this
        // bridge.
        mContext.webview?.addJavascriptInterface(this, getBridgeObjName())
    }

    fun invokeJSCall(
        detail: String,
        resultCallback: ValueCallback<String>? = null,
        jsEvaluationOptions: JsEvaluationOptions? = null,
    ) {
        // Does nothing when mWebView is null; the callback is how onBridgeResult learns that
        // evaluation finished.
        mWebView?.evaluateJavaScript(detail, resultCallback, jsEvaluationOptions)
    }

    override fun onBridgeResult(
        result: BridgeResult,
        call: BridgeCall?,
        monitorBuilder: BDXBridgeSDKMonitor.MonitorModel.Builder?
    ) {
        // With the flag on, this skips the log, avoiding turning the result and call into strings.
        if (!BDXBridgeSettings.bdxBridgeResultToStringOptimization) {
            LogUtils.d(TAG, "onBridgeResult,result:$result,call:$call")
        }
        // A null call is only logged; nothing is sent to the page.
        if (call != null) {
            try {
                mContext.bridgeLifeClientImp.onBridgeCallbackCallStart(result, call, mContext)
                val start = System.currentTimeMillis()
                // createCallBackMsg may throw JSONException; the catch below only prints it, so
                // onBridgeCalledEnd never fires for that call.
                val (invocationCode, jsEvaluationOptions) = createCallBackMsg(call, result)
                val end = System.currentTimeMillis()
                call.beginCreateCallBaskMsgTime = start
                call.endCreateCallBaskMsgTime = end
                mContext.bridgeLifeClientImp.onBridgeCallbackInvokeStart(result, call)
                // With the config enabled, ALL drops every callback on a matching URL and
                // ONLY_SUCCESS drops only success results, for example a failed result under
                // ONLY_SUCCESS still runs its script; dropped callbacks fire onBridgeCalledEnd
                // immediately.
                val callback = if (BDXBridge.getCancelCallbackConfig().enable) {
                    // 静默放过回调
                    if (call.cancelCallBack === CancelCallbackType.ALL
                        && checkUrlCanCancelCallbak(call)) {
                        mContext.bridgeLifeClientImp.onBridgeCalledEnd(call, mContext)
                        return
                    } else if (call.cancelCallBack === CancelCallbackType.ONLY_SUCCESS
                        && checkUrlCanCancelCallbak(call) && result.isSuccessResult()) {
                        mContext.bridgeLifeClientImp.onBridgeCalledEnd(call, mContext)
                        return
                    } else {
                        // Otherwise onBridgeCalledEnd waits until the WebView reports that the
                        // script has been evaluated.
                        ValueCallback<String> {
                            mContext.bridgeLifeClientImp.onBridgeCalledEnd(call, mContext)
                        }
                    }
                } else {
                    ValueCallback<String> {
                        mContext.bridgeLifeClientImp.onBridgeCalledEnd(call, mContext)
                    }
                }
                invokeJSCall(
                    invocationCode,
                    callback,
                    jsEvaluationOptions
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            LogUtils.e(TAG, "onBridgeResult,result:$result,call:$call")
        }
    }

    @Throws(JSONException::class)
    abstract fun createCallBackMsg(
        call: BridgeCall,
        result: BridgeResult
    ): Pair<String, JsEvaluationOptions?>

    /**
     * Params that are not a JSONObject reach the subclass as null, while both lifecycle hooks
     * still receive the original value.
     */
    override fun sendEvent(event: String, params: Any?) {
        mContext.bridgeLifeClientImp.onBridgeEventStart(event, params)
        sendEvent(event, params as? JSONObject)
        mContext.bridgeLifeClientImp.onBridgeEventEnd(event, params)
    }

    /**
     * Implemented by the subclass to build the event script and send it to the page.
     */
    abstract fun sendEvent(event: String, data: JSONObject?)
}
