package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.util.k_2
import com.bytedance.ies.tools.prefetch.PrefetchRequest
import com.bytedance.ies.tools.prefetch.w_2
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContextStack
import com.welsato.h.share.proto.PB_Share
import com.ss.android.business.web.prefetch.NetEnum
import com.ss.android.business.web.prefetch.NetworkTypeUtils
import com.ss.android.business.web.prefetch.WebPrefetchInitializer
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.ui.FlymeDetector
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.share.InvitationCodeShareLauncher
import com.ss.android.share.ShareManger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import logging.Logger
import org.json.JSONObject
import permission.PermissionChecker
import java.lang.ref.WeakReference

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
class CommonJsbEvent {

    companion object {
        var intCallback: ((intend: Int) -> Unit)? = null
        val scope = MainScope()
        val eventQueue = mutableListOf<PrefetchBridgeCallback>()
        val registeredEvents = mutableSetOf<String>()
        var currentEvent = ""
    }

    //预取url
    @BridgeMethod(value = "__prefetch", privilege = "public", sync = "ASYNC")
    fun prefetch(
        @BridgeParam("url", required = false) url: String,
        @BridgeParam("method", required = false) method: String,
        @BridgeParam("params", required = false) params: JSONObject,
        @BridgeParam("data", required = false) data: JSONObject,
        @BridgeParam("headers", required = false) headers: JSONObject,
        @BridgeParam("needCommonParams", required = false) needCommonParams: Boolean,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        if (!WebPrefetchInitializer.isSwitchEnabled()) {
            bridgeContext.callback(BridgeResult.createErrorResult("prefetch switch closed"))
            return
        }
        if (registeredEvents.contains(url)) {
            val mResult = BridgeResult.createErrorResult("time out 4s previous for url:$url")
            mResult.code = -5
            bridgeContext.callback(mResult)
            return
        }
        bridgeContext.activity?.let {
            //wifi 5G 4G 但是,可能没有权限
            val networkType = try {
                if (PermissionChecker.checkSelfPermission(it, "android.permission.READ_PHONE_STATE") != 0) {
                    NetEnum.TYPE_OTHER
                } else {
                    NetworkTypeUtils.getNetworkType(it)
                }
            } catch (e: SecurityException) {
                NetEnum.TYPE_OTHER
            }
            k_2.a("network_type:$networkType")
            if (PermissionChecker.checkSelfPermission(it, "android.permission.READ_PHONE_STATE") == 0) {
                val isWifi = try {
                    val current = NetworkTypeUtils.getNetworkType(it)
                    current == NetEnum.TYPE_WIFI || current == NetEnum.TYPE_5G || current == NetEnum.TYPE_4G
                } catch (e: SecurityException) {
                    false
                }
                if (!isWifi) {
                    val mResult =
                        BridgeResult.createErrorResult("not wifi、5G、4G for url:$url")
                    mResult.code = -6
                    bridgeContext.callback(mResult)
                    return
                }
            } else {
                //检测网络速度
                val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var capabilities: NetworkCapabilities? = null
                if (PermissionChecker.checkSelfPermission(
                        it,
                        "android.permission.ACCESS_NETWORK_STATE"
                    ) == 0
                ) capabilities =
                    cm.getNetworkCapabilities(
                        cm.activeNetwork
                    )
                //下载速度
                val down =
                    capabilities?.linkDownstreamBandwidthKbps ?: 400
                //上传速度
                val up =
                    capabilities?.linkUpstreamBandwidthKbps ?: 400
                k_2.a("speed:$down")
                if (down > 0 && down <= 400) {
                    val mResult = BridgeResult.createErrorResult(
                        "network is too slow speed:$down mini speed need:400  for for url:$url"
                    )
                    mResult.code = -7
                    bridgeContext.callback(mResult)
                    return
                }
            }
        }
        val callBackWrapper = PrefetchBridgeCallback(bridgeContext)
        eventQueue.add(callBackWrapper)

        //合并参数到请求Json
        val jsonMerge = JSONObject()
        jsonMerge.put("url", url)
        jsonMerge.put("method", method)
        jsonMerge.put("params", params)
        jsonMerge.put("headers", headers)
        jsonMerge.put("data", data)
        jsonMerge.put("needCommonParams", needCommonParams)

        (bridgeContext.activity as? FragmentActivity)?.let {
            it.lifecycleScope.launch {
                // 4秒内未返回则记录该url超时
                delay(4000)
                if (eventQueue.remove(callBackWrapper)) {
                    registeredEvents.add(url)
                    bridgeContext.callback(BridgeResult.createErrorResult("time out 4s for url:$url"))
                }
            }
        }
        val processor = if (!WebPrefetchInitializer.isSwitchEnabled()) {
            null
        } else {
            WebPrefetchInitializer.processor
        }
        processor?.apply {
            val weakCallBackWrapper = w_2(this, callBackWrapper)
            val process =
                a(
                    PrefetchRequest(jsonMerge),
                    weakCallBackWrapper
                )
            weakCallBackWrapper.a = process
            if (process != null) {
                process.a.add(weakCallBackWrapper)
                // 已有结果或异常时立即回调
                val result = process.f
                if (result != null) {
                    process.c()
                    weakCallBackWrapper.b(result)
                }
                val error = process.e
                if (error != null) {
                    process.c()
                    weakCallBackWrapper.a(error)
                }
            }
        }
        Logger.d("CommonJsBridgeEvent", "prefetch jsonMerge = $jsonMerge")
    }

    /**
     * 记录webview注册的事件key，webview以弱引用保存。
     */
    @BridgeMethod(value = "app.registerEvent", privilege = "public", sync = "ASYNC")
    fun registerEvent(
        @BridgeParam(value = "key", required = true) eventName: String,
        @BridgeContext context: IBridgeContext
    ) {

       //WeakReference 在GC到来的时候就会释放
        val webviewHash = (context.webView?.hashCode() ?: 0).toString()
        if (WebConfig.webviewRefs[webviewHash] == null) {
            WebConfig.webviewRefs[webviewHash] = WeakReference(context.webView)
        }

        val logger = Logger
        logger.i("CommonJsBridgeEvent", "app.regist erEvent key: $eventName ")
        logger.i("CommonJsBridgeEvent", "app.registerEvent webview: $webviewHash ")

        if (WebConfig.registeredWebviewKeys.containsKey(webviewHash)) {
            val keys = WebConfig.registeredWebviewKeys[webviewHash]
            if (keys != null) {
                if (!keys.contains(eventName)) {
                    logger.i("CommonJsBridgeEvent", "app.registerEvent add key: $eventName ")
                    keys.add(eventName)
                } else {
                    logger.i("CommonJsBridgeEvent", "registerEvent already contains $eventName ")
                }
            }
        } else {
            logger.i("CommonJsBridgeEvent", "app.registerEvent add key: $eventName ")
            val list = mutableListOf<String>(eventName)
            WebConfig.registeredWebviewKeys[webviewHash] = list
        }


        context.callback(BridgeResult.createSuccessResult())
    }

    /**
     * 缓存字段
     */
    @BridgeMethod(value = "app.setMemoryItem", privilege = "public", sync = "ASYNC")
    fun setMemoryItem(
        @BridgeParam("key", required = true) key: String,
        @BridgeParam("value", required = true) value: String,
        @BridgeContext context: IBridgeContext
    ) {
        Logger.i("CommonJsBridgeEvent", "setMemoryItem: $key  $value")
        WebConfig.memoryItems[key] = value

        context.callback(BridgeResult.createSuccessResult())
    }

    //设置状态栏颜色 colorType为1时状态栏图标改为浅色
    @BridgeMethod(value = "core.setStatusBarColor", privilege = "public", sync = "ASYNC")
    fun setStatusBarColor(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("colorType", required = false) colorType: Int
    ) {
        Logger.i("CommonJsBridgeEvent", "jsb call statusBarColor $colorType")


        bridgeContext.activity?.let {
            if (colorType == 1) {
                val window = it.window
                if (window != null && window.decorView != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        val systemUIVisibility = decorView.systemUiVisibility
                        if (systemUIVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
                            decorView.systemUiVisibility =
                                systemUIVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                    // 小米
                    try {
                        // 只检测一次是否为MIUI，结果缓存
                        val isMiui = if (!FlymeDetector.miuiChecked) {
                            try {
                                Class.forName("miui.os.Build")
                                FlymeDetector.isMiui = true
                                FlymeDetector.miuiChecked = true
                                true
                            } catch (e: Exception) {
                                FlymeDetector.miuiChecked = true
                                FlymeDetector.isMiui
                            }
                        } else {
                            FlymeDetector.isMiui
                        }
                        if (isMiui) {
                            val clazz: Class<*> = window.javaClass
                            val layoutParamsExCls =
                                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            val darkModeFlag = layoutParamsExCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                                .getInt(layoutParamsExCls)
                            val args = arrayOf(Integer.TYPE, Integer.TYPE)
                            val extraFlagField = clazz.getMethod("setExtraFlags", *args)
                            extraFlagField.invoke(window, 0, darkModeFlag)
                            val decorView1 = window.decorView
                            if (decorView1 != null) {
                                val visibility = decorView1.systemUiVisibility
                                if (visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
                                    decorView1.systemUiVisibility =
                                        visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                                }
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                    // 魅族
                    if (FlymeDetector.isFlyme()) {
                        try {
                            val lp = window.attributes
                            val darkFlag = WindowManager.LayoutParams::class.java
                                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                            val meizuFlags = WindowManager.LayoutParams::class.java
                                .getDeclaredField("meizuFlags")
                            darkFlag.isAccessible = true
                            meizuFlags.isAccessible = true
                            val bit = darkFlag.getInt(null)
                            var value = meizuFlags.getInt(lp)

                            //修改bit对应位上的内容为0。
                            if (0 != bit and value) {
                                value = value and bit.inv()
                            }
                            meizuFlags.setInt(lp, value)
                            window.attributes = lp
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            } else {
                StatusBarUtils.setLightStatusBar(it)
            }
            bridgeContext.callback(BridgeResult.createSuccessResult())
        }

    }

    /*邀请分享弹窗*/
    @BridgeMethod(value = "core.openInvitedModal", privilege = "public", sync = "ASYNC")
    fun showSharePanel(
        @BridgeParam("data", required = true) data: JSONObject,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger.i("CommonJsBridgeEvent", "jsb call openInvitedModal data: $data")


        // invitationCode字段传递时，优先使用invitationCode
        val dataMap = GsonUtils.fromJsonToStringMap(data.toString())

        var inviteCode: String? = dataMap["invitationCode"]

        if (inviteCode == null) {

            inviteCode = ShareManger.inviteCycleSummary?.invitationCode

        }


        val log = LogParams()
        val trackContext = TrackContextStack.getCurrent()
        log.addFromPageInfo(trackContext?.fromPageInfo)
        log.addPageInfo(trackContext?.currentPageInfo)

        log.put("item_type", "invite_popup")
        log.put("share_scene", dataMap["shareScene"])
        log.put("tickets_left", dataMap["remainingTicketNum"])

        if (dataMap["localStyleShareType"] == "5") {
            log.put("certified_type", "1")
            log.put("is_schoolverified", "1")
        }

        val eventHandler = findBridgeHandler(bridgeContext)
        eventHandler?.handleTrackEvent(log)

        var localStyleShareType = dataMap["localStyleShareType"].let {
            if (it == null) {
                "1"
            } else {
                it
            }
        }

        var inviteTitleType: ShareManger.ShareTitleType = ShareManger.ShareTitleType.invite_ticket

        when (localStyleShareType) {
            "1" -> inviteTitleType = ShareManger.ShareTitleType.nomal
            "4" -> inviteTitleType = ShareManger.ShareTitleType.invite_ticket_new
            "5" -> inviteTitleType = ShareManger.ShareTitleType.invite_earn_verify
            "6" -> inviteTitleType = ShareManger.ShareTitleType.tutor_tab
        }

        val shareType: String? = dataMap["shareType"]

        InvitationCodeShareLauncher.share(
            scope,
            log,
            inviteCode,
            inviteTitleType,
            shareType?.toInt() ?: PB_Share.ShareType.ShareType_InvitationCode.value,
            dataMap["sourceId"],
            dataMap["extraId"],
            { bridgeContext.callback(BridgeResult.createSuccessResult()) },
            {},
        )
    }

    @BridgeMethod(value = "view.openSharePanel", privilege = "public", sync = "ASYNC")
    fun showSharePanelV2(
        @BridgeParam("channel", required = false) channel: String?,
        @BridgeParam("content", required = false) content: String?,
        @BridgeParam("imageUri", required = false) imageUri: String?,
        @BridgeParam("linkUrl", required = false) linkUrl: String?,
        // modalTitle: 弹窗名称
        @BridgeParam("modalTitle", required = false) modalTitle: String?,
        // eventName: 埋点
        @BridgeParam("eventName", required = false) eventName: String?,
        @BridgeParam("eventParams", required = false) eventParams: JSONObject?,
        // extraMap: 附加内容
        // isPlusShare: true时使用PlusInviteShare分享场景
        @BridgeParam("extraMap", required = false) data: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {

        val isPlusShareFromJs = data?.optString("isPlusShare")

        val plusShare: Boolean? =
            if (data == null || isPlusShareFromJs == null) null else isPlusShareFromJs.toBoolean()

        val shareScene = when (plusShare) {
            true -> ShareManger.ShareScene.PlusInviteShare

            else -> ShareManger.ShareScene.Normal
        }
        val dataMap = GsonUtils.fromJsonToStringMap(data.toString())
        val showMoreAppChannel: Boolean = dataMap["showMoreAppChannel"].let {
            if (it == null) {
                false
            } else {
                java.lang.Boolean.parseBoolean(it)
            }
        }
        val enableCopyText: Boolean = dataMap["enableCopyText"].let {
            if (it == null) {
                false
            } else {
                java.lang.Boolean.parseBoolean(it)
            }
        }

        when (dataMap["shareType"]) {
            "1003" -> MainScope().launch {
                ShareManger.createSharePanel(
                    ShareManger.ShareTitleType.nomal,
                    null,
                    dataMap["content"],
                    dataMap["imageUri"],
                    dataMap["linkUrl"],
                    null,
                    LogParams(),
                    null,
                    ShareManger.ShareScene.Normal,
                    true,
                    ShareChannelCallback(bridgeContext),
                    ShareManger.CustomPanelConfig(0, showMoreAppChannel, enableCopyText),
                )
            }
            "1009" -> MainScope().launch {
                ShareManger.createSharePanel(
                    ShareManger.ShareTitleType.nomal,
                    null,
                    dataMap["content"],
                    dataMap["imageUri"],
                    dataMap["linkUrl"],
                    null,
                    LogParams(),
                    null,
                    ShareManger.ShareScene.Normal,
                    true,
                    ShareChannelCallback(bridgeContext),
                    ShareManger.CustomPanelConfig(0, showMoreAppChannel, enableCopyText),
                )
            }
            else -> {
                ShareManger.createSharePanel(
                    ShareManger.ShareTitleType.nomal,
                    modalTitle,
                    content,
                    imageUri,
                    linkUrl,
                    null,
                    buildLogParams(eventParams),
                    null,
                    shareScene,
                    true,
                    ShareChannelCallback(bridgeContext),
                    ShareManger.CustomPanelConfig(),
                )
            }

        }

    }

}
