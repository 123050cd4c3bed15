package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.google.gson.reflect.TypeToken
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.web.bridge.model.ImagePreviewExtraMapKey
import com.ss.android.business.web.utils.WebRequestHelper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeCall
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.ui_standard.input.FloatChatInputManager
import com.ss.common.imageupload.UploadImageScene
import app.debug2.DebugServiceProxy
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import preview.PreviewImageInfo
import router.SchemeRouter

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {

    private val scope = MainScope()
    private val aiTutorPages = setOf(
        "ai_tutor_main_page",
        "ai_tutor_independent_page"
    )

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "core.checkMethodsExist")
    fun checkMethodsExist(
        @BridgeParam(value = "methods", required = true) methods: JSONArray,
        @BridgeContext context: IBridgeContext
    ) {
        val existedMethods = JSONArray()
        var status = 0

        for (i in 0 until methods.length()) {
            val methodName = methods.optString(i)

            // 使用反射方式查询方法是否存在
            val bridgeMethods = CommonJsbEvent::class.java.methods
            val methodExists = bridgeMethods.any { method ->
                method.isAnnotationPresent(BridgeMethod::class.java) &&
                    method.getAnnotation(BridgeMethod::class.java)?.value == methodName
            }

            if (methodExists) {
                existedMethods.put(methods.optString(i))
            } else {
                status = 1
            }
        }

        val result = JSONObject()
        result.put("result", existedMethods)
        result.put("status", status)

        context.callback(BridgeResult.createSuccessResult(result))
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "fetch")
    fun fetch(
        @BridgeParam("url", required = false) url: String?,
        @BridgeParam("headers", required = false) headers: JSONObject?,
        @BridgeParam("method", required = false) method: String?,
        @BridgeParam(value = "body", required = false, defaultString = "") body: String?,
        @BridgeContext context: IBridgeContext
    ) {
        Logger.i("CommonJsBridgeEvent", "jsb call fetch, request url : $url, body: $body")
        val startTime = System.currentTimeMillis()
        DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime start url $url", false)
        if (url == null || url.trim().isEmpty() || method == null) {
            DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime fail param error url $url", false)
            context.callback(BridgeResult.createParamsErrorResult())
            return
        }
        if (method.trim().isEmpty()) {
            DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime fail method empty error url $url", false)
            context.callback(BridgeResult.createParamsErrorResult())
            return
        }
        if (!NetworkUtils.e(BaseApplication.getAppContext())) {
            DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime fail network error url $url", false)
            context.callback(BridgeResult.createErrorResult())
            return
        }
        val realBody: JSONObject? = safeCall({ JSONObject(body) }) { null }
        WebRequestHelper.sendRequest(
            method,
            url,
            JsonConvertUtils.jsonToMap(headers),
            JsonConvertUtils.jsonToMap(realBody)
        ) { result: BridgeResult ->
            DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime finish url $url", false)
            context.callback(result)
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.fileUpload")
    fun fileUpload(
        @BridgeContext context: IBridgeContext,
        @BridgeParam("path", required = false) path: String,
        @BridgeParam("type", required = false) type: Int,
        @BridgeParam("uploadScene", required = false) sceneName: String?
    ) {
        val scene = UploadImageScene.values().find { it.sceneName == sceneName }
        Logger.i("CommonJsBridgeEvent", "fileUpload path = $path, type = $type, uploadScene = $scene => $scene")
        GlobalScope.launch(Dispatchers.IO) {
            when (type) {
                0, 2 -> {
                    val file = File(path)
                    if (!file.exists()) {
                        context.callback(BridgeResult.createErrorResult("err no file"))
                        return@launch
                    }
                    withContext(Dispatchers.IO) {
                        ImageUploadServiceImpl().uploadImagePhotoFile(file, scene)
                    }?.let { imageUrl ->
                        context.callback(JSONObject().apply {
                            put("url", imageUrl.trans())
                            put("content", JSONArray())
                        }.successCallback())
                        return@launch
                    }
                    context.callback(BridgeResult.createErrorResult("upload failed"))
                }
                else -> {
                    context.callback(BridgeResult.createParamsErrorResult("range error"))
                    return@launch
                }
            }
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.fullscreenPreviewImg")
    fun fullscreenPreviewImg(
        @BridgeContext context: IBridgeContext,
        @BridgeParam(value = "imgUrl", required = false) imgUrl: JSONArray?,
        @BridgeParam(value = "imgIdx", required = false) imgIdx: Int,
        @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
        @BridgeParam(value = "longPressMenu", required = false) longPressMenu: String,
        @BridgeParam(value = "scene", required = false) scene: String?,
        @BridgeParam(value = "sourceRect", required = false) sourceRect: JSONObject?,
        @BridgeParam(value = "type", required = false) type: String?,
        @BridgeParam(value = "id", required = false) id: String?
    ) {
        Logger.i(
            "CommonJsBridgeEvent",
            "fullscreenPreviewImg: imgCount=${imgUrl?.length() ?: 0} index=$imgIdx type=${type.orEmpty()} id=${id.orEmpty()}"
        )
        val sceneConfig: Map<String, String>? = GsonUtils.toStringMap(extraMap.toString())

        val longPressMenuList: List<String>? = GsonUtils.fromJson(
            longPressMenu,
            object : TypeToken<List<String>>() {}.type
        )
        val webView = context.getWebView()
        // 将 H5 传入的图片区域换算为窗口坐标，并限制在根视图范围内
        val sourceBounds: Rect? = run {
            if (sourceRect == null) return@run null
            val left = optDoubleOrNull("left", sourceRect) ?: return@run null
            val top = optDoubleOrNull("top", sourceRect) ?: return@run null
            val width = optDoubleOrNull("width", sourceRect) ?: return@run null
            val height = optDoubleOrNull("height", sourceRect) ?: return@run null
            if (width <= 0.0 || height <= 0.0 || webView == null) return@run null
            val location = IntArray(2)
            webView.getLocationInWindow(location)
            val offsetX = location[0]
            val offsetY = location[1]
            val scale = webView.scale.toDouble()
                .takeIf { !it.isNaN() && !it.isInfinite() && it > 0.0 } ?: 1.0
            val rootWidth = webView.rootView.width.takeIf { it > 0 }
                ?: webView.resources.displayMetrics.widthPixels
            val rootHeight = webView.rootView.height.takeIf { it > 0 }
                ?: webView.resources.displayMetrics.heightPixels
            if (rootWidth <= 0 || rootHeight <= 0) return@run null
            Rect(
                (offsetX + left * scale).coerceIn(0.0, rootWidth.toDouble()).roundToInt(),
                (offsetY + top * scale).coerceIn(0.0, rootHeight.toDouble()).roundToInt(),
                (offsetX + (left + width) * scale).coerceIn(0.0, rootWidth.toDouble()).roundToInt(),
                (offsetY + (top + height) * scale).coerceIn(0.0, rootHeight.toDouble()).roundToInt()
            ).takeIf { it.width() > 0 && it.height() > 0 }
                ?.also { Logger.d("CommonJsBridgeEvent", "fullscreenPreviewImg sourceRect=$it") }
        }

        if (type.equals("base64", ignoreCase = true)) {
            val resolvedId = id?.trim()?.takeIf { it.isNotEmpty() } ?: run {
                context.callback(BridgeResult.createParamsErrorResult())
                return
            }
            val activity = context.getActivity() ?: run {
                context.callback(BridgeResult.createErrorResult("activity is null"))
                return
            }
            val currentWebView = context.getWebView() ?: run {
                context.callback(BridgeResult.createErrorResult("webview is null"))
                return
            }
            val owner = activity as? LifecycleOwner ?: run {
                context.callback(BridgeResult.createErrorResult("activity is not LifecycleOwner"))
                return
            }
            owner.lifecycleScope.safeLaunch(
                Dispatchers.Main,
                { context.callback(BridgeResult.createErrorResult("preview failed")) }
            ) {
                previewBase64ImageFromDom(
                    activity = activity,
                    webView = currentWebView,
                    id = resolvedId,
                    sceneConfig = sceneConfig,
                    longPressMenuList = longPressMenuList,
                    scene = scene,
                    sourceBounds = sourceBounds,
                    context = context
                )
            }
            return
        }

        if (imgUrl == null || imgUrl.length() == 0) {
            context.callback(BridgeResult.createParamsErrorResult())
            return
        }
        val activity = context.getActivity() ?: run {
            context.callback(BridgeResult.createErrorResult("activity is null"))
            return
        }
        val imgSizeMap: Map<String, List<Int>>? =
            sceneConfig?.get(ImagePreviewExtraMapKey.IMAGE_SIZE_MAP.value)?.let { json ->
                GsonUtils.fromJson<Map<String, List<Int>>>(
                    json,
                    object : TypeToken<Map<String, List<Int>>>() {}.type
                )
            }

        val previewImages = (0 until imgUrl.length()).map { imgUrl.optString(it) }.asSequence().map { image ->
            PreviewImageInfo(
                lowUri = image,
                highUri = image,
                startRect = null,
                imageWidth = imgSizeMap?.get(image)?.getOrNull(0) ?: 0,
                imageHeight = imgSizeMap?.get(image)?.getOrNull(1) ?: 0
            )
        }.toList()
        val showPreview: (List<PreviewImageInfo>) -> Unit = { displayImages ->
            showExpPreviewImages(
                activity = activity,
                previewImages = displayImages,
                index = imgIdx,
                extraMap = sceneConfig,
                longPressMenuList = longPressMenuList,
                scene = scene,
                sourceBounds = sourceBounds,
                context = context
            )
        }

        val currentPageInfo: PageInfo? = TrackContextStack.getCurrent()?.getCurrentPageInfo()
        val pageName = currentPageInfo?.getPageName()
        val shouldResolveAiTutorUrls = aiTutorPages.contains(pageName)
        val needResolveLegacyUrls = shouldResolveAiTutorUrls && previewImages.any { image ->
            LegacyTutorImagePreviewResolver.extractPreviewUrl(image.lowUri) != null ||
                LegacyTutorImagePreviewResolver.extractPreviewUrl(image.highUri) != null
        }

        if (needResolveLegacyUrls) {
            val lifecycleScope = (activity as? LifecycleOwner)?.lifecycleScope
            if (lifecycleScope != null) {
                lifecycleScope.safeLaunch(
                    Dispatchers.Main,
                    { showPreview(previewImages) }
                ) {
                    showPreview(previewImages)
                }
                return
            }
            Logger.w(
                "CommonJsBridgeEvent",
                "fullscreenPreviewImg skip legacy url resolve without LifecycleOwner"
            )
        }
        showPreview(previewImages)
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "core.getClipboardData")
    fun getClipboard(@BridgeContext context: IBridgeContext) {
        val clipboardText: CharSequence? = BpeaClipboardProxy.getText(
            FlavorClipboardCert.jsbCoreClipboardDataCert,
            null
        )
        val text = clipboardText?.toString().orEmpty()
        val result = JSONObject()
        result.put("value", text)
        context.callback(BridgeResult.createSuccessResult(result))
    }

    private var bridgeContext: IBridgeContext? = null

    /**
     * 聊天输入框清空操作
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.clearChatKeyboardText")
    fun clearChatKeyboardText(@BridgeContext context: IBridgeContext) {
        FloatChatInputManager.activityScenes.remove(context.getActivity()?.hashCode() ?: 0)
        context.callback(BridgeResult.createSuccessResult())
    }

    private var intCallback: ((Int) -> Unit)? = null

    /**
     * 打开历史问题选择页
     */
    @BridgeMethod(privilege = "private", sync = "ASYNC", value = "view.getHistoryQuestionList")
    fun getHistoryQuestionList(
        @BridgeContext context: IBridgeContext,
        @BridgeParam(value = "questionId", required = false) questionId: String?,
        @BridgeParam(value = "solutionId", required = false) solutionId: String?,
        @BridgeParam(value = "jumpUrl", required = false) jumpUrl: String?
    ) {
        if (questionId == null) {
            context.callback(BridgeResult.createErrorResult("question is null"))
            return
        }
        bridgeContext = context
        SchemeRouter.buildRoute(context.getActivity(), "exampleapp://feedback_select_question")
            .apply {
                intent.putExtra("question_id", questionId)
                intent.putExtra("solution_id", solutionId)
                intent.putExtra("jump_url", jumpUrl)
            }.startForResult(1004)
    }
}
