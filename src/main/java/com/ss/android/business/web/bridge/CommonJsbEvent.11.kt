package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.tools.prefetch.PrefetchListener
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.EventLogger
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.account.AccountService
import com.ss.android.service.account.AccountServiceProxy
import app.servicelocator.ServiceLocator
import logging.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
class CommonJsbEvent {

    @BridgeMethod(value = "view.refundPoints", privilege = "public", sync = "ASYNC")
    fun refundPoints(
            @BridgeContext bridgeContext: IBridgeContext,
            @BridgeParam(value = "questionId", required = true) questionId: String,
            @BridgeParam(value = "solutionId", required = true) solutionId: String
    ) {
        Logger.d("CommonJsBridgeEvent", "refundPoints, questionId: $questionId, solutionId: $solutionId")
        findBridgeHandler(bridgeContext)?.refundPoints(questionId, solutionId)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "report", privilege = "public", sync = "SYNC")
    fun report(@BridgeParam(value = "type", required = false) type: String?,
               @BridgeParam(value = "data", required = false) data: JSONObject,
               @BridgeParam(value = "toSlardar", required = false) toSlardar: Boolean,
               @BridgeParam(value = "metricList", required = false) metricList: JSONArray?,
               @BridgeContext bridgeContext: IBridgeContext): BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call report, type : $type")
        Logger.i("CommonJsBridgeEvent", "jsb call report, data : $data")
        // h5 分享页上报的这几个埋点，需要补充 page 和 from_page 参数
        if (type in setOf("h5_diy_frame_impression", "h5_diy_frame_click",
                    "h5_diy_frame_choose", "h5_ai_knowledge_impression",
                    "h5_ai_knowledge_click")){
            data.put("page", "share_page")
            data.put("from_page", "be_null")
        }
        if (type == "page_show" || type == "page_stay_time") {
            Logger.d("CommonJsBridgeEvent", "js call page_log: $type")
            findBridgeHandler(bridgeContext)?.onPageLog(type, data)
        } else {
            if (type != null && type.trim().isNotEmpty()) {
                val metricListConverted = metricList?.let {
                    JsonConvertUtils.toList(it).map { it.toString() }
                }
                if (findBridgeHandler(bridgeContext)?.handleReport(
                        eventName = type,
                        metricList = metricListConverted,
                        data = data,
                        toSlardar = toSlardar
                    ) != true
                ) {
                    EventLogger.logAsync(
                        type,
                        metricList = metricListConverted,
                        data = data,
                        toSlardar = toSlardar
                    )
                }
            }
        }

        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.reportMobsec", privilege = "public", sync = "SYNC")
    fun reportMobsec(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "requestPassport", privilege = "public", sync = "ASYNC")
    fun requestPassport(@BridgeParam(value = "url", required = false) url: String?,
                        @BridgeParam(value = "method", required = false) method: String?,
                        @BridgeParam(value = "params", required = false) params: JSONObject?,
                        @BridgeContext bridgeContext: IBridgeContext) {
        Logger.i("CommonJsBridgeEvent", "jsb call requestPassport, request url : $url")
        if (url == null || url.trim().isEmpty() || method == null || method.trim().isEmpty()) {
            bridgeContext.callback(BridgeResult.createParamsErrorResult())
            return
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            bridgeContext.callback(BridgeResult.createErrorResult())
            return
        }

        val paramsHashMap = JsonConvertUtils.jsonToMap(params) as? HashMap<String, Any>
            ?: hashMapOf()
        ServiceLocator.loadFirst(AccountService::class.java, "com/ss/android/service/account/IAccountService")
            .doCommonPostRequestUrl(
                url, paramsHashMap,
                { bridgeContext.callback(BridgeResult.createSuccessResult(it)) }
            )
    }

    @BridgeMethod(value = "app.resizePage", privilege = "public", sync = "ASYNC")
    fun resizePage(@BridgeParam(value = "height", required = true) height: Int,
                   @BridgeContext bridgeContext: IBridgeContext) {
        Logger.i("CommonJsBridgeEvent", "resizePage: $height")
        findBridgeHandler(bridgeContext)?.resizePage(height)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "app.sendBusinessEvent", privilege = "public", sync = "SYNC")
    fun sendBusinessEvent(
            @BridgeParam(value = "business", required = true) business: String,
            @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
            @BridgeParam(value = "data", required = true) data: String,
            @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        Logger.d("CommonJsBridgeEvent", "sendBusinessEvent $business, Param pageId: $targetPageId, bridgeContext webview hashcode: ${bridgeContext.webView?.hashCode()}")
        val finalPageId = if (targetPageId.isNullOrEmpty()) {
            bridgeContext.webView?.hashCode().toString()
        } else targetPageId

        sendBusinessEvent2(
                business = business,
                data = data,
                bridgeContext = bridgeContext,
                pageId = finalPageId,
                callback = { _, _ -> bridgeContext.callback(BridgeResult.createSuccessResult()) }
        )
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "view.sendButtonEnable", privilege = "public", sync = "SYNC")
    fun sendButtonEnable(@BridgeParam(value = "enable", required = true) enable: Boolean,
                         @BridgeContext bridgeContext: IBridgeContext) {
        Logger.i("CommonJsBridgeEvent", "sendButtonEnable: $enable")
        findBridgeHandler(bridgeContext)?.setSendButtonEnable(enable)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "app.sendPageState", privilege = "public", sync = "SYNC")
    fun sendPageState(
            @BridgeParam(value = "pageName", required = false) pageName: String?,
            @BridgeParam(value = "url", required = true) url: String?,
            @BridgeParam(value = "msg", required = false) msg: String?,
            @BridgeParam(value = "state", required = true) state: Int,
            @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        Logger.d("CommonJsBridgeEvent", "jsb call sendPageState url = $url")

        findBridgeHandler(bridgeContext)?.onPageStateChanged()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.setStorageItem", privilege = "public", sync = "ASYNC")
    fun setStorageItem(
            @BridgeParam(value = "key", required = true) key: String,
            @BridgeParam(value = "value", required = true) value: String,
            @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger.d("CommonJsBridgeEvent", "setStorageItem: $key  $value")
        WebWrapperPrefs.saveStorageItem(value, key)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "view.setSolvedCardTitle", privilege = "public", sync = "SYNC")
    fun setTitle(
            @BridgeParam(value = "title", required = false) title: String?,
            @BridgeContext bridgeContext: IBridgeContext
    ):BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call setSolvedCardTitle $title")
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.confirm", privilege = "public", sync = "ASYNC")
    fun showAlert(@BridgeContext bridgeContext: IBridgeContext,
                  @BridgeParam(value = "title", required = false) title: String,
                  @BridgeParam(value = "content", required = false) content: String,
                  @BridgeParam(value = "cancelTitle", required = false) cancelTitle: String,
                  @BridgeParam(value = "confirmTitle", required = false) confirmTitle: String
    ) {
        Logger.i("CommonJsBridgeEvent", "jsb call confirm")
        val activity = bridgeContext.activity
        if (activity !is FragmentActivity) {
            confirmDialogResult(bridgeContext, null, false)
            return
        }
        GDialogTemplates.createDialog(
            GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                title,
                content,
                cancelTitle,
                { dialog -> confirmDialogResult(bridgeContext, dialog, false) },
                confirmTitle,
                { dialog -> confirmDialogResult(bridgeContext, dialog, true) }
            )
        ).show(activity.supportFragmentManager, "")
    }

    @BridgeMethod(value = "view.showNavBar", privilege = "public", sync = "ASYNC")
    fun showNavBar(@BridgeParam(value = "type", required = false) type: Int,
                   @BridgeParam(value = "show", required = false) show: Boolean,
                   @BridgeContext bridgeContext: IBridgeContext) {
        findBridgeHandler(bridgeContext)?.showNavBar(show, true)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "app.submitEditedOcrText", privilege = "public", sync = "ASYNC")
    fun submitEditedOcrText(@BridgeParam(value = "ocrText", required = true) ocrText: String,
                            @BridgeParam(value = "questionId", required = true) questionId: String,
                            @BridgeContext bridgeContext: IBridgeContext) {

        Logger.d("CommonJsBridgeEvent", "jsb call submitEditedOcrText ocrText = $ocrText")
        findBridgeHandler(bridgeContext)?.submitEditedOcrText(
            { bridgeContext.callback(BridgeResult.createSuccessResult()) },
            questionId,
            ocrText
        )
    }

    @BridgeMethod(value = "app.thirdPartyAuth", privilege = "public", sync = "ASYNC")
    fun thirdPartyAuth(
            @BridgeContext bridgeContext: IBridgeContext,
            @BridgeParam(value = "platform", required = true) platform: String?
    ) {
        Logger.i("CommonJsBridgeEvent", "jsb call thirdPartyAuth platform:$platform")
        val googlePlatformInfo = AccountServiceProxy.googlePlatformInfo
        val faceBookPlatformInfo = AccountServiceProxy.faceBookPlatformInfo
        if (platform == googlePlatformInfo.first) {
            AccountServiceProxy.getGoogleLoginAuthorizeToken {
                bridgeContext.callback(
                    BridgeResult.createSuccessResult(
                        JSONObject()
                            .put("platform", googlePlatformInfo.first)
                            .put("app_id", googlePlatformInfo.second)
                            .put("token", it)
                    )
                )
            }
        } else if (platform == faceBookPlatformInfo.first){
            AccountServiceProxy.getFaceBookLoginAuthorizeToken {
                bridgeContext.callback(
                    BridgeResult.createSuccessResult(
                        JSONObject()
                            .put("platform", faceBookPlatformInfo.first)
                            .put("app_id", faceBookPlatformInfo.second)
                            .put("token", it)
                    )
                )
            }
        } else {
            bridgeContext.callback(BridgeResult.createErrorResult("no this platform"))
        }
    }

    @BridgeMethod(value = "uploadALog", privilege = "public", sync = "ASYNC")
    fun uploadALog(@BridgeContext bridgeContext: IBridgeContext) {
        GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
            EventLogger.uploadALog()
        }
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "core.vibrate", privilege = "public", sync = "ASYNC")
    fun vibrate(@BridgeContext bridgeContext: IBridgeContext) {
        VibratorUtils.vibrateIfPermitted()
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    class PrefetchBridgeCallback(val context: IBridgeContext) :
        PrefetchListener.PrefetchListenerEmpty() {
        override fun onError(exception: Throwable) {
            Logger.d("CommonJsBridgeEvent", "prefetch onFail ${exception.localizedMessage}")
            if (eventQueue.contains(this)) {
                context.callback(BridgeResult.createErrorResult(exception.localizedMessage))
                eventQueue.remove(this)
            }
        }

        override fun onSuccess(result: JSONObject) {
            Logger.d("CommonJsBridgeEvent", "prefetch onSucceed result$result")
            if (eventQueue.contains(this)) {
                context.callback(BridgeResult.createSuccessResult(result))
                eventQueue.remove(this)
            }
        }
    }

    companion object {
        val scope = MainScope()
        val eventQueue = mutableListOf<PrefetchBridgeCallback>()
        var currentEvent: String = ""
        var intCallback: ((Int) -> Unit)? = null
        var bridgeContext: IBridgeContext? = null
    }
}
