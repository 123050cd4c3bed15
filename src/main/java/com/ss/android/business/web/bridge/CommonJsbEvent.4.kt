package com.ss.android.business.web.bridge

import activityhandler.ActivityHandlerProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.webkit.WebView
import logging.AppLoggerHolder
import bridgehandler.BridgeEventHandler
import app.business.BusinessHandler
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.web.bridge.model.ImagePreviewLongPressMenuItem
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.model.Result2
import com.ss.android.ui_standard.bottomsheet.DialogShowingManager
import com.ss.android.ui_standard.preview.WebSiteData
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionData
import com.ss.common.imagepicker.SelectedImage
import ds.SchemeRouter
import flutter.service.FlutterServiceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.launch
import org.json.JSONObject
import activity.context.IntentContextResolver
import java.io.Serializable
import java.lang.ref.WeakReference

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {
    private var coroutineJob: f2_2? = null
    private var bridgeContext: IBridgeContext? = null
    private val handlerMap = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()
    private val registeredEvents = mutableSetOf<String>()
    private val businessHandlers = mutableMapOf<String, MutableList<BusinessHandler>>()
    private var currentEvent = ""

    fun openPage2(extraMap: JSONObject?, url: String, type: Int, context: IBridgeContext, pageTag: String?, closeAction: () -> Unit): BridgeResult {
        val openType = extraMap?.optString("dialogPageTag", null)
        if (!openType.isNullOrEmpty() && DialogShowingManager.isShowing(openType)) {
            AppLoggerHolder.i("CommonJsBridgeEvent", "jsb pageTag $openType exist")
            return BridgeResult.createErrorResult()
        }
        currentEvent = " url: $url \n type: $type \n extraMap: $extraMap"
        when (type) {
            1, 4 -> {
                val finalUrl = if (url.startsWith("pribelor://webview")) {
                    url.replace("pribelor://webview", "pribelor://half_webview")
                } else url
                val customHeight = extraMap?.optDouble("customHeight", -1.0) ?: -1.0
                AppLoggerHolder.i("CommonJsBridgeEvent", "customHeight = $customHeight")
                val routeBuilder = SchemeRouter.buildRoute(context.activity, finalUrl)
                val fromPageName = TrackContextStack.getCurrent()?.currentPageInfo?.pageName
                routeBuilder.intent.putExtra("from_page", fromPageName)
                // type 4 不显示 webview title 栏
                val needShowToolbar = type != 4
                routeBuilder.intent.putExtra("intent_key_show_toolbar", needShowToolbar)
                routeBuilder.intent.putExtra("KEY_POP_WINDOW_HEIGHT", customHeight)
                // type 4 使用 native loading 替换 webview 中的 loading
                routeBuilder.intent.putExtra("KEY_CUSTOM_LOADING", if (type == 4) R.layout.ui_standard_global_loading.toString() else "")
                routeBuilder.start(1004)
            }

            else -> {
                val bundle = Bundle()
                extraMap?.keys()?.forEach { bundle.putString(it, extraMap.optString(it, "")) }
                val openInApp = extraMap?.optBoolean("openInApp", false) ?: false
                FlutterServiceDelegate.openUrl(url, bundle, openInApp, if (type == 8) -1 else null)
            }
        }
        if (type == 3 && (pageTag.isNullOrEmpty() || !finishPageByName(pageTag))) {
            closeAction()
        }
        return BridgeResult.createSuccessResult()
    }

    fun sendBusinessEvent2(business: String, data: String, bridgeContext: IBridgeContext, pageTag: String?, callback: (String, JSONObject) -> Unit) {
        when (business) {
            "guide_pay_done" -> {
                val fromSource = GsonUtils.fromJsonToStringMap(data)["from_source"] ?: ""
                FlutterServiceDelegate.guidePayDone(fromSource, bridgeContext.activity)
            }

            "open_search_page" -> {
                if (bridgeContext.activity != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val gson = Gson()
                        val bundle = Bundle()
                        val resultMap = GsonUtils.fromJsonToStringMap(data)
                        val sourceList: List<String?> = gson.fromJson(resultMap["sourceList"], object : TypeToken<List<String?>>() {}.type)
                        val questionId = resultMap["questionId"]
                        bundle.putSerializable("queryCorpusList", sourceList as Serializable)
                        bundle.putString("questionId", questionId)
                        val context = BaseApplication.getAppContext()
                        val routeBuilder = SchemeRouter.buildRoute(context, "pribelor://source_search")
                        routeBuilder.intent.putExtras(bundle)
                        val result = IntentContextResolver.resolveContext(routeBuilder, 123123)
                        result?.let {
                            runOnMainThread({ callback("app.sourceSearchResult", JSONObject().put("result", it.toString())) }, null)
                        }
                    }
                }
            }

            else -> {
                businessHandlers[business]?.forEach {
                    val map = GsonUtils.fromJsonToStringMap(data)
                    it.handleBusiness(map, data, pageTag)
                }
            }
        }
    }

    fun sendWebviewRefresh(jsonObject: JSONObject, view: WebView?) {
        AppLoggerHolder.d("CommonJsBridgeEvent", "call sendCommonWebviewData, webView = ${view?.hashCode() ?: 0}, jsonObject = $jsonObject")
        view ?: return
        runOnMainThread({ AppLoggerHolder.d("CommonJsBridgeEvent", "sendCommonWebviewData url = ${view.url}, jsonObject = $jsonObject") }, null)
        JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", jsonObject, view)
    }

    private fun sendCameraTerminalResult(function: (type: String, json: Any) -> Unit, result: Result2<List<SelectedImage>>, startTime: Long) {
        AppLoggerHolder.i("CommonJsBridgeEvent", "sendGauthCameraTerminalResult result=$result")
        val elapsedTime = System.currentTimeMillis() - startTime
        when (result) {
            is Result2.Ok -> {
                JsbFileStabilityTracker.trackFileSelect(
                    5,
                    elapsedTime,
                    0,
                    null
                )
                val uploadItems = buildUploadItemsJson(
                    errorCode = 0,
                    errorMsg = "success",
                    items = result.data
                )
                function("app.fileSelectEvent", uploadItems)
            }

            is Result2.Err -> {
                val errorMsg = result.error.message?.takeIf { !it.isBlank() } ?: result.error.javaClass.simpleName
                AppLoggerHolder.e("CommonJsBridgeEvent", "gauth camera file select failed", result.error)
                JsbFileStabilityTracker.trackFileSelect(
                    5,
                    elapsedTime,
                    1,
                    errorMsg
                )
                val uploadItems = buildUploadItemsJson(
                    errorCode = 0,
                    errorMsg = "fail",
                    items = emptyList<SelectedImage>()
                )
                function("app.fileSelectEvent", uploadItems)
            }
        }
    }

    /**
     * 全屏图片预览入口：
     * 1. 按来源页配置长按菜单；
     * 2. `live_tutor` 额外透传原网页信息。
     */
    internal fun showFullscreenPreview(
        activity: Activity,
        itemIndex: Int,
        imgList: List<String>,
        webSiteInfo: Map<String, String>?,
        menuItems: List<ImagePreviewLongPressMenuItem>?,
        format: String,
        termOfServiceRect: Rect
    ) {
        if (imgList.isEmpty()) {
            AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg skip empty image list")
            return
        }

        val safeItemIndex = itemIndex.takeIf { it in imgList.indices } ?: 0
        if (safeItemIndex != itemIndex) {
            AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg reset invalid index=$itemIndex size=${imgList.size}")
        }

        val isShowPageIndicator = format == "ppl_result" || format == "tab_mode"
        var listener: PicturePreviewListener? = null
        var webSiteData: WebSiteData? = null
        if (format == "live_tutor") {
            webSiteData = WebSiteData(
                logo = webSiteInfo?.get("logo").orEmpty(),
                name = webSiteInfo?.get("source").orEmpty(),
                title = webSiteInfo?.get("title").orEmpty(),
                fetchUrl = webSiteInfo?.get("link").orEmpty()
            )
            listener = PicturePreviewListener(webSiteInfo)
        }
        val trackContext = TrackContextStack.getCurrent()
        val scrollExitPages = setOf(
            "gauthpedia_page", "thread_solving_page", "note_detail_page",
            "converter_result_page", "ai_tutor_main_page", "ai_tutor_independent_page", "free_dialogue_page"
        )
        val pageName = trackContext?.currentPageInfo?.pageName
        val shouldFinishOnScroll = scrollExitPages.contains(pageName) || format == "live_tutor"
        //构建长按菜单
        val longPressMenuData = menuItems?.mapNotNull { menu ->
            when (ImagePreviewLongPressMenuItem.Type.values().find { it.value == menu.type }) {
                ImagePreviewLongPressMenuItem.Type.DOWNLOAD -> {
                    val pageInfo = trackContext?.currentPageInfo?.pageName ?: ""
                    LongPressActionData.buildCommonSaveImage(pageInfo, { ActivityHandlerProvider.provide(activity) }, {
                        menu.trackParams?.let { params ->
                            val pageName = trackContext?.currentPageInfo?.pageName ?: ""
                            val fromPageName = trackContext?.fromPageInfo?.pageName ?: ""
                            CommonEventTracker.logEvent(fromPageName = fromPageName, pageName = pageName, params = params)
                        }
                    })
                }

                null -> null
            }
        } ?: listOf()

        ImagePreviewLauncher.showImagePreview(
            activity,
            imgList,
            safeItemIndex,
            listener,
            longPressMenuData,
            shouldFinishOnScroll,
            isShowPageIndicator && imgList.size > 1,
            webSiteData,
            termOfServiceRect,
            8
        )
    }

}
