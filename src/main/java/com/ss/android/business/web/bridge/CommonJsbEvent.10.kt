package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.billing3.PayServiceProxy
import app.debug3.DebugSettings
import membership.IMembershipService
import app.membership.MembershipLogInfo
import app.servicelocator.ServiceLocator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.web.utils.ThirdAppOpenHelper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.UserInfo
import com.ss.android.ui_standard.input.FloatChatInputManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import handler.BridgeEventHandler
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.lang.ref.WeakReference
import logging.Logger2
import router.getExtendedHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {
    var bridgeContext: IBridgeContext? = null
    var intCallback: ((Int) -> Unit)? = null
    var coroutineJob: Job? = null
    val scope = MainScope()
    val bridgeHandlers = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()
    val eventQueue = mutableListOf<PrefetchBridgeCallback>()
    val registeredEvents = mutableSetOf<String>()
    var currentEvent = ""

    @SuppressLint("ObsoleteSdkInt")
    suspend fun initOdinId() = run {
        if (DebugSettings.getCountryCode().isNullOrEmpty()) {
            DebugSettings.setCountryCode(
                suspendCoroutine<String> { cont ->
                    try {
                        Pb_I_Service.loadDebugInfoAsync(
                            PB_EHI_COMMON.LoadDebugInfoReq(),
                            UserIdCallback(cont)
                        )
                    } catch (e: Exception) {
                        cont.resume("")
                    }
                }
            )
        }
        DebugSettings.getCountryCode()
    }

    @BridgeMethod(value = "app.getSubscribeInfo", sync = "ASYNC", privilege = "public")
    fun getSubscribeInfo(
        @BridgeParam(value = "productIds", required = true) productIds: JSONArray,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        val productIdsList = mutableListOf<String>()
        val length = productIds.length()
        (0 until length).forEach { index ->
            val productId = productIds.optString(index)
            if (productId.isNotEmpty()) {
                productIdsList.add(productId)
            }
        }
        if (productIdsList.isEmpty()) {
            bridgeContext.callback(BridgeResult.createParamsErrorResult())
            return
        }

        val start = System.currentTimeMillis()
        PayServiceProxy.getPriceForSubscription(
            productIdsList,
            true,
            SubscribeInfoBridgeCallback(bridgeContext, start, productIdsList)
        )
    }

    @BridgeMethod(value = "getSystemVolume", sync = "SYNC", privilege = "public")
    @Throws(JSONException::class)
    fun getSystemVolume(
        @BridgeContext bridgeContext: IBridgeContext,
    ):
            BridgeResult {
        val audioManager = BaseApplication.getAppContext()
            .getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: -1
        return BridgeResult.createSuccessResult(JSONObject().put("volume", volume))
    }

    @BridgeMethod(value = "app.getUserInfo", sync = "SYNC", privilege = "private")
    @Throws(JSONException::class)
    fun getUserInfo(
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger2.i("CommonJsBridgeEvent", "jsb call getUserInfo")
        val userInfo: UserInfo = AccountServiceProxy.getUserInfo()
            ?: return BridgeResult.createErrorResult("userInfo is empty")
        val result = JSONObject()
        result.put("user_id", userInfo.getUserId().toString())
        result.put("avatar_url", userInfo.getAvatarUrl())
        result.put("nickname", userInfo.getDisplayName() ?: "")
        Logger2.i(
            "CommonJsBridgeEvent",
            "jsb call getUserInfo result: " + GsonUtils.toJsonString(result)
        )
        return BridgeResult.createSuccessResult(result)
    }

    @BridgeMethod(value = "view.isShowShareButton", sync = "SYNC", privilege = "public")
    fun isShowShareButton(
        @BridgeParam(value = "status", required = true) status: Boolean,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger2.d("CommonJsBridgeEvent", "jsb call isShowShareButton status = $status")
        findBridgeHandler(bridgeContext)?.updateShareButton()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.logout", sync = "ASYNC", privilege = "public")
    fun logout(
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        Logger2.i("CommonJsBridgeEvent", "jsb call logout")
        GlobalScope.launch {
            AccountServiceProxy.logout()
            bridgeContext.callback(BridgeResult.createSuccessResult())
        }
    }

    @BridgeMethod(value = "view.nativePageLoading", sync = "SYNC", privilege = "public")
    fun nativePageLoading(
        @BridgeParam(value = "show", required = true) show: Int,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger2.i("CommonJsBridgeEvent", "jsb call nativePageLoading show = $show")
        findBridgeHandler(bridgeContext)?.showNativeLoading(show == 1)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.notifyPageReady", sync = "ASYNC", privilege = "public")
    fun notifyPageReady(@BridgeContext bridgeContext: IBridgeContext) {
        findBridgeHandler(bridgeContext)?.onPageReady(bridgeContext)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "app.ocrTextEdited", sync = "SYNC", privilege = "public")
    fun ocrTextEdited(
        @BridgeParam(value = "edited", required = true) edited: Boolean,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger2.i("CommonJsBridgeEvent", "jsb call ocrTextEdited edited = $edited")
        findBridgeHandler(bridgeContext)?.onOcrTextEdited()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "getSafetyArea", sync = "SYNC", privilege = "public")
    @Throws(JSONException::class)
    internal fun onGotSafetyArea(
        @BridgeContext bridgeContext: IBridgeContext,
    ):BridgeResult {
        Logger2.d("CommonJsBridgeEvent", "onGotSafetyArea")
        val config = HashMap<String, Any>()
        // 安全区高度
        val safetyAreaHeight =
            ScreenUtils.getStatusBarHeight(BaseApplication.getAppContext())
        val heightDp =
            ScreenUtils.pxToDp(BaseApplication.getAppContext(), safetyAreaHeight)
        Logger2.i(
            "CommonJsBridgeEvent",
            "onGotSafetyArea, height:$safetyAreaHeight, heightDp:$heightDp"
        )
        val gNavigationBarHeight =
            ScreenUtils.getNavigationBarHeight(bridgeContext.getActivity())
        Logger2.i(
            "CommonJsBridgeEvent",
            "onGotSafetyArea, navigationBarHeight:$gNavigationBarHeight, navigationHeightDp:" +
                    ScreenUtils.pxToDp(BaseApplication.getAppContext(), gNavigationBarHeight)
        )
        config["marginTop"] = heightDp.toInt()
        config["marginBottom"] = 0
        config["marginLeft"] = 0
        config["marginRight"] = 0
        config["extraTitleBarMarginTop"] = 8
        val configJson = JSONObject(GsonUtils.toJsonString(config))
        return BridgeResult.createSuccessResult(configJson)
    }

    @BridgeMethod(value = "app.openChatKeyboard", sync = "SYNC", privilege = "public")
    fun openChatKeyboard(
        @BridgeParam(value = "data", required = false) data: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        val activityView = bridgeContext.getActivity() as? FragmentActivity
        val rootView = ScreenUtils.getContentView(activityView)
        if (activityView == null || rootView !is ViewGroup) {
            return BridgeResult.createErrorResult("activityView is null")
        }
        FloatChatInputManager.showFloatChatInput(activityView, rootView, null, data, object: FloatChatInputManager.FloatChatCallback {
            override fun onFloatChatCancel() {
            }
            override fun onFloatChatSend(
                inputText: String?,
                inputImagePath: String?
            ) {
            }

        })
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "view.openFeedback", sync = "ASYNC", privilege = "public")
    fun openFeedback(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "questionId", required = true) questionId: String,
        @BridgeParam(value = "solutionId", required = true) solutionId: String,
        @BridgeParam(value = "feedbackType", required = true) feedbackType: Int,
    ) {
        findBridgeHandler(bridgeContext)?.openFeedback(feedbackType, questionId, solutionId)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "view.openLogin", sync = "ASYNC", privilege = "public")
    fun openLogin(
        @BridgeParam(value = "scene", required = true) scene: String,
        @BridgeParam(value = "signInUp", required = false) signInUp: Int,
        @BridgeParam(value = "backFromSignUp", required = false) backFromSignUp: Boolean,
        @BridgeParam(value = "showSwitchAccountAlert", required = false) showSwitchAccountAlert: Boolean,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        Logger2.d("CommonJsBridgeEvent", "[view.openLogin] $scene, $signInUp, $backFromSignUp, $showSwitchAccountAlert")
        val activityView = bridgeContext.getActivity() as? FragmentActivity
        if (activityView != null) {
            val ehiRouteService = getExtendedHandler(activityView)
            if (ehiRouteService != null) {
                activityView.lifecycleScope.launchSafely {
                    ehiRouteService.openLogin(
                        activityView,
                        scene,
                        signInUp,
                        backFromSignUp,
                        showSwitchAccountAlert,
                        bridgeContext
                    )
                }
                return
            }
        }
        bridgeContext.callback(BridgeResult.createErrorResult("context error"))
    }

    @BridgeMethod(value = "view.openPage", sync = "SYNC", privilege = "public")
    fun openPage(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "type", required = false) type: Int,
        @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
        @BridgeParam(value = "url", required = false) url: String,
        @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
    ): BridgeResult {
        Logger2.i("CommonJsBridgeEvent", "jsb call view.openPage $url $url type $type extraMap $extraMap")
        return openPage2(extraMap, url, type, bridgeContext, targetPageId) {
            bridgeContext.callback(BridgeResult.createSuccessResult())
        }
    }

    @BridgeMethod(value = "view.openPopupWindow", sync = "SYNC", privilege = "public")
    fun openPopupWindow(
        @BridgeParam(value = "url", required = true) url: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger2.d("CommonJsBridgeEvent", "jsb call openPopupWindow url = $url")
        findBridgeHandler(bridgeContext)?.openPopupWindow(url)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "view.openSubscribeManagePage", sync = "ASYNC", privilege = "public")
    @Throws(JSONException::class)
    fun openSubscribeManagePage(@BridgeContext bridgeContext: IBridgeContext) {
        val membershipService = ServiceLocator.loadFirst(
            IMembershipService::class.java,
            "com/ss/android/service/membership/IMembershipService"
        )
        membershipService.launchSubscribeManagePage("", MembershipLogInfo())
        val jsonObject = JSONObject()
        jsonObject.put("status", 0)
        bridgeContext.callback(BridgeResult.createSuccessResult(jsonObject))
    }

    @BridgeMethod(value = "app.openThirdApp", sync = "ASYNC", privilege = "private")
    fun openThirdApp(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "name", required = false) name: String,
        @BridgeParam(value = "url", required = false) url: String,
        @BridgeParam(value = "callbackInBackground", required = false) callbackInBackground: Boolean,
    ) {
        ThirdAppOpenHelper.openThirdApp(
            bridgeContext.getActivity(),
            name,
            url,
            callbackInBackground
        ) {
            bridgeContext.callback(BridgeResult.createSuccessResult())
        }
    }

    @BridgeMethod(value = "popWindow", sync = "SYNC", privilege = "public")
    fun popWebview(
        @BridgeParam(value = "targetPageId", required = false) targetPageId: String?,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger2.i("CommonJsBridgeEvent", "jsb call popView")
        eventQueue.clear()
        val publishFlow = targetPageId?.let {
            finishPageByName(targetPageId)
        } ?: false
        if (publishFlow) {
            Logger2.i("CommonJsBridgeEvent","close page success by pageId $targetPageId")
        } else {
            bridgeContext.let {
                val handler = findBridgeHandler(it)
                if (handler != null) {
                    handler.closePage(1, "matchUrl")
                } else {
                    it.getActivity()?.finish()
                }
            }
        }
        return BridgeResult.createSuccessResult()
    }
}
