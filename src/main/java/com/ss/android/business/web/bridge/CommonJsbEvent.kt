/*
 * Serves as the native end of the page bridge: every function marked @BridgeMethod is exposed to
 * web pages under its annotation value, and either returns a BridgeResult at once (SYNC) or
 * answers later through IBridgeContext.callback (ASYNC). Because this is a singleton, its fields
 * are shared by all pages. handlerMap holds weakly referenced BridgeEventHandlers that many calls
 * delegate to, WebConfig keeps the event keys and web views that dispatchGlobalEvent reads, and
 * eventQueue with registeredEvents tracks prefetch requests. Calls that open a native screen for a
 * result park their context in bridgeContext until resolvePendingCallback answers it and clears
 * it.
 */
package com.ss.android.business.web.bridge

import activity.context.IntentContextResolver
import activityhandler.ActivityHandlerProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import preimage.PreImage
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.billing3.PayServiceProxy
import app.business.BusinessHandler
import app.constants.PayResult
import app.debug2.DebugServiceProxy
import app.debug3.DebugSettings
import monitor.ErrorReporter
import app.lifecycle3.ActivityStackManager
import app.membership.MembershipLogInfo
import app.servicelocator.ServiceLocator
import app.toast.ToastManager
import bridge.BridgeEventHandler
import com.ss.android.business.web.wrapper.WebEventCenter
import bridgelistener.BridgeEventListener
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.tools.prefetch.PrefetchListener
import com.bytedance.ies.tools.prefetch.PrefetchRequest
import com.bytedance.ies.tools.prefetch.PrefetchEngine
import com.bytedance.ies.tools.prefetch.WeakPrefetchCallback
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.pribelor.common.business.utility.imagepreview.XPopImageLoaderImpl
import com.ss.android.ui_standard.preview.ImagePreViewCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.bridge.model.ImagePreviewExtraMapKey
import com.ss.android.business.web.bridge.model.ImagePreviewLongPressMenuItem
import com.ss.android.business.web.page.PopScreenWebActivity
import com.ss.android.business.web.prefetch.NetEnum
import com.ss.android.business.web.prefetch.NetworkTypeUtils
import com.ss.android.business.web.prefetch.WebPrefetchInitializer
import com.ss.android.business.web.utils.ThirdAppOpenHelper
import com.ss.android.business.web.utils.WebRequestHelper
import com.ss.android.business.web.utils.WebUrlUtils
import com.ss.android.business.web.view.TakePhotoMenuDialog
import com.ss.android.business.web.utils.WebDomReader
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.launchInScope
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.common.utility.extension.safeCall
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.toStringOrDefault
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.ui.FlymeDetector
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.IAccountService
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.UserInfo
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.lynx.share.toJsonObject
import privacy.agreement.PrivacyAgreement
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.share.InvitationCodeShareLauncher
import com.ss.android.share.ShareManger
import com.ss.android.share.SharePanelSource
import com.ss.android.share.base.impl.manager.ShareSdkManager
import com.ss.android.ui_standard.bottomsheet.DialogShowingManager
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import com.ss.android.ui_standard.input.FloatChatInputManager
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.preview.WebSiteData
import com.ss.android.ui_standard.preview.longpressaction.LongPressActionData
import com.ss.common.imagepicker.GetFileResult
import com.ss.common.imagepicker.ImagePickerException
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.ss.common.imagepicker.createFileResult
import com.ss.common.imageupload.ImageCompressUtils
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.ImagePickerError
import com.ss.common.imageupload.UploadImageScene
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.share.proto.PB_Share
import flutter.service.FlutterServiceDelegate
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLoggerHolder
import logging.Logger
import app.membership.PlusMembershipService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.core.content.PermissionChecker
import preview.PreviewImageInfo
import router.SchemeRouter
import sharetarget.ShareChannelTarget
import spark.bridge.SparkServiceDelegate
import spark.bridge.extendedHandler

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {
    /**
     * Shows the take-photo menu on the page's activity. A page not hosted in a FragmentActivity
     * gets neither a menu nor an answer from this function. Each menu choice starts a coroutine on
     * the object-wide scope, so the pick keeps running after the dialog closes. Any error thrown
     * by the pick goes through handlePickError, which always answers the page with a params error.
     */
    suspend fun useCamera(bridgeContext: IBridgeContext) {
        val activity: FragmentActivity = (bridgeContext.activity as? FragmentActivity) ?: return

        val dialog = TakePhotoMenuDialog()
        // Both menu entries hand the chosen image source to the picker; failures are reported back to the bridge.
        dialog.cameraCallback = object : CameraCallback(bridgeContext) {
            // The gallery choice hands the gallery source to the picker. A failure, including a
            // thrown cancellation, lands in handlePickError with the same context.
            override fun selectPhoto() {
                launchInScope(scope, errorHandler = {
                    handlePickError(it, bridgeContext)
                }) {
                    imagePickerHandleImage(bridgeContext, ImageSource.gm_gallery)
                }
            }

            // The camera choice uses the plain camera source. This differs from fileSelectCommon,
            // whose camera types use the gm_camera source or the in-app camera page.
            override fun takePhoto() {
                launchInScope(scope, errorHandler = {
                    handlePickError(it, bridgeContext)
                }) {
                    imagePickerHandleImage(bridgeContext, ImageSource.camera)
                }
            }
        }
        dialog.show(activity.supportFragmentManager, "")
    }

    /**
     * Holds the pending page context for native screens opened for a result.
     * getHistoryQuestionList and openNativePage store it, and resolvePendingCallback answers it
     * once and sets it back to null. Only one context is held, so a second opener replaces the
     * first, and the first page then gets no answer through this field.
     */
    var bridgeContext: IBridgeContext? = null
    private const val TAG: String = "CommonJsBridgeEvent"
    var intCallback: ((Int) -> Unit)? = null
    /**
     * When set, view.exitHalfPage calls this instead of finishing the top PopScreenWebActivity.
     * exitHalfPage never clears it, so it stays in effect until whoever set it resets it.
     */
    var exitCallback: (() -> Unit)? = null
    /**
     * Holds the camera flow last started by core.takePhoto. A new call cancels this job before
     * launching its own, so a repeated tap replaces the earlier flow instead of stacking a second
     * one.
     */
    var coroutineJob: Job? = null
    /**
     * A main-thread scope owned by the object itself. Nothing here cancels it, so jobs launched on
     * it outlive the page that started them.
     */
    val scope = MainScope()

    /**
     * Keys are the identifiers given to bindBridgeHandler. findBridgeHandler looks them up by the
     * web view's hashCode string first and then by the activity's. Handlers are held weakly, so a
     * collected handler leaves a cleared reference in its list until unbindBridgeHandler removes
     * it or the list is dropped.
     */
    val handlerMap = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()

    /**
     * Holds the prefetch callbacks still waiting. A callback answers the page only while it is in
     * this list and removes itself when it does. The 4-second timer removes it in order to answer
     * with a timeout, and popWindow clears the whole list, so results arriving later are dropped.
     */
    val eventQueue = mutableListOf<PrefetchBridgeCallback>()

    /**
     * Holds the prefetch urls that once timed out. Any later prefetch for the same url is refused
     * at once with code -5. Nothing in this object removes entries, so the refusal lasts for the
     * life of the process.
     */
    val registeredEvents = mutableSetOf<String>()

    // ai-tutor page key
    val aiTutorPages = setOf("ai_tutor_main_page", "ai_tutor_independent_page")

    /**
     * Holds the handlers for app.sendBusinessEvent, keyed by business name. handleBusinessEvent
     * calls every handler in the list for any name other than the two it handles itself.
     */
    val businessHandlers: MutableMap<String, MutableList<BusinessHandler>> = mutableMapOf()

    /**
     * A text snapshot of the last view.openPage request. It is overwritten by each call that gets
     * past the dialog-tag check, and a refused call leaves it unchanged.
     */
    var currentEvent: String = ""

    /**
     * Answers a payment call with a status plus order and error details. A finished state wins
     * over any error code: a FINISH result carrying errorCode 206 still yields status 0, while an
     * unfinished result with 206 yields 2 and one with 500 yields 1. When the order is null,
     * orderId is left out of the JSON, because JSONObject.put with a null value removes the key.
     */
    fun dispatchPayResult(payResult: PayResult, context: IBridgeContext) {
        // 0: finished, 2: error code 206, 1: any other failure
        val status = when {
            payResult.state == EhiPayState.FINISH -> {
                0
            }
            payResult.errorCode == 206 -> 2
            else -> {
                1
            }
        }
        context.callback(BridgeResult.createSuccessResult(
            JSONObject().apply {
                put("status", status)
                put("orderId", payResult.order?.orderId)
                put("errCode", payResult.errorCode)
                put("errDetailCode", payResult.errNo)
                put("errMessage", payResult.errMsg)
            }))
    }

    /**
     * 向JS端发送事件
     * @param webView
     * @param eventName 和JS对齐的事件NAME
     * @param eventParam 事件的参数
     */
    fun dispatchEventToJs(webView: WebView, eventName: String, eventParam: String) {
        Logger.i(TAG, "dispatchEventToJs javascript:window.listenH5Event($eventName, $eventParam)")
        // Sends app.notifyPageRefresh with a one-entry object. Dispatching key "cart" with value
        // "3" therefore delivers {"cart":"3"} to the page.
        JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", mapOf(eventName to eventParam).toJsonObject(), webView)
    }

    /**
     * 事件把消息向JS或者业务侧发送
     */
    fun dispatchGlobalEvent(context: IBridgeContext?, eventName: String, eventParam: String) {
        // Delivery runs in a fixed order. First the WebEventCenter listeners whose name set holds
        // the event, then each web view that registered it, then the WebConfig custom listeners,
        // then LynxShareDataService, and only then the caller is answered. Native callers may pass
        // a null context, and then nothing is answered.
        Logger.i(TAG, "dispatchGlobalEvent key: $eventName value $eventParam")
        WebEventCenter.listeners.forEach { (listener, names) -> if (eventName in names) listener(eventName, eventParam) }
        // Keys here are web view hashCode strings written by app.registerEvent. Values are the
        // event names that web view asked for.
        val listenMap = WebConfig.registeredWebviewKeys
        listenMap.forEach { envent ->
            if (envent.value.contains(eventName)) {
                val mutableList = handlerMap[envent.key]
                // Uses the newest handler bound under that key. findBridgeHandler takes the oldest
                // instead.
                val handler = mutableList?.lastOrNull()?.get()
                Logger.i(TAG, "app.dispatchEvent dispatchEventToJs:${eventName}  webview id:" + envent.key)
                val webViewNotNull = WebConfig.webviewRefs[envent.key]?.get()
                // A live web view receives the event as JS. Only when its weak reference was
                // cleared does the native handler receive it, so a page never gets both.
                if (webViewNotNull != null) {
                    dispatchEventToJs(webViewNotNull, eventName, eventParam)
                } else {
                    handler?.onGlobalEvent(eventName, eventParam)
                }
            }
        }
        WebConfig.customEventListeners.forEach {
            // Custom listeners with a null name set are skipped, because the safe call then yields
            // null rather than true.
            if (it.value?.contains(eventName) == true) {
                it.key.invoke(eventName, eventParam)
                Logger.i(TAG, "app.dispatchEvent invoke :$eventName ")
            }
        }

        val extras = mapOf(eventName to eventParam)
        // Every dispatched event is also pushed into the shared data store, whether or not any
        // page registered for it.
        LynxShareDataService.notifyDataChanges(extras)

        context?.callback(BridgeResult.createSuccessResult())
    }

    val eventListeners: MutableMap<String, MutableList<BridgeEventListener>> = LinkedHashMap()

    /**
     * Starts the picker chosen by type and answers the bridge call with success at once, before
     * anything is picked. The picked files arrive later through callback as an app.fileSelectEvent
     * payload. Type 0 is the gallery, 1 a single camera photo, 2 a PDF or text document, 3 a
     * multi-photo camera, 4 documents and JPEG, and 5 the in-app camera page. Any other type
     * starts nothing but still answers success. Without an activity, no picker starts and the page
     * is not answered.
     */
    @JvmStatic
    fun fileSelectCommon(
        bridgeContext: IBridgeContext,
        jsonObject: JSONObject?, type: Int,
        fileCount: Int, callback: (String, JSONObject) -> Unit
    ) {
        val activity = bridgeContext.getActivity() ?: return
        val startSelectTime = System.currentTimeMillis()
        val map = GsonUtils.fromJsonToStringMap(
            jsonObject.toString()
        )
        // Only questionId is read from extraMap, and only the multi-photo camera uses it, as a
        // tracking parameter.
        val questionId = map["questionId"] as String?
        when (type) {
            // The page receives gallery picks through ImagePickerCallback, not through this block.
            // Here only the overall outcome is tracked with the elapsed time: 0 for nothing
            // picked, 1 otherwise. The IntRef starts at -1 and is shared with that listener.
            0 -> // 浏览相册
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val ref = Ref.IntRef()
                ref.element = -1
                val listener = ImagePickerCallback(ref, activity, fileCount, startSelectTime, callback, type)
                val result = ImagePickerPlugin.pickImage( // 使用ImagePicker的图片选择能力
                    activity, ImageSource.gm_gallery,
                    true, true, fileCount, callback = listener
                )
                if (result.isNullOrEmpty()) {
                    JsbFileStabilityTracker.trackGalleryTotalResult(
                        0, System.currentTimeMillis() - startSelectTime
                    )
                } else {
                    JsbFileStabilityTracker.trackGalleryTotalResult(
                        1, System.currentTimeMillis() - startSelectTime
                    )
                }
            }
            )

            // Single camera photo. An empty result is tracked as failure code 1 and the page is
            // not told anything. A real photo is reported from the IO dispatcher.
            1 -> //  相机拍照
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val result = ImagePickerPlugin.pickImage( // 使用ImagePicker的图片选择能力
                    activity, ImageSource.gm_camera, false,
                    false, 0, callback = null
                )
                if (result.isNullOrEmpty()) {
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        1, null
                    )
                } else {
                    // reportSelectedFileResult runs on the IO dispatcher so file handling stays off the main
                    // thread.
                    withContext(Dispatchers.IO) {
                        reportSelectedFileResult(result, type, startSelectTime, callback)
                    }
                }
            }
            )

            // The document pick is limited to PDF and plain text. A null result is tracked as
            // failure and nothing is sent. Otherwise one upload item is sent with source 1 and a
            // null state, and success code 0 is tracked.
            2 -> // 文档选择
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val result = ImagePickerPlugin.pickFile(
                    activity,
                    arrayOf(
                        "application/pdf",
                        "text/plain"
                    ),
                    false
                )
                if (result == null) {
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        1, null
                    )
                } else {
                    val json = toUploadItemJson(result, 1, null)
                    callback("app.fileSelectEvent", json)
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        0, null
                    )
                }
            }
            )

            // Multi-photo camera. Every returned path becomes a JPEG file entry, and one success
            // payload is sent even when the list is empty. No stability tracking is done for this
            // type.
            3 -> // 相机拍照（多张）
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val results = ImagePickerPlugin.pickImageV2(// 使用ImagePicker的图片选择能力
                    activity, ImageSource.gm_camera,
                    shouldCompress = false, maxCount = fileCount,
                    overridePageName = "source_photo_take_page",
                    commonEventTrackerParam = mapOf("question_id" to questionId)
                )
                val fileList = results.map { result -> result.path }
                val fileItems = fileList.map { path ->
                    path.createFileResult(mineType = "image/jpeg")
                }
                val resultJson = buildUploadItemsJson(
                    source = 0,
                    state = "success",
                    files = fileItems
                )

                callback("app.fileSelectEvent", resultJson)
            }
            )

            // Works like type 2, but the allowed types add Word documents and JPEG images, and the
            // item is sent with state "success".
            4 -> // 文件选择
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val result = ImagePickerPlugin.pickFile(
                    activity,
                    arrayOf(
                        "application/pdf",
                        "text/plain",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "image/jpeg"
                    ),
                    false
                )
                if (result == null) {
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        1, null
                    )
                } else {
                    val json = toUploadItemJson(result, 1, "success")
                    callback("app.fileSelectEvent", json)
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        0, null
                    )
                }
            }
            )

            // The in-app camera runs in the activity's lifecycle scope, so the coroutine ends with
            // the activity. When the activity is not a FragmentActivity, or is already finishing,
            // the object scope sends a fail payload instead. Either way the page receives a
            // terminal app.fileSelectEvent rather than silence.
            5 -> {
                val fragmentActivity = activity as? FragmentActivity
                when {
                    fragmentActivity != null && isActivityAlive(fragmentActivity) -> {
                        fragmentActivity.lifecycleScope.safeLaunch(Dispatchers.Main, block = {
                            val result = handleGauthCameraFileSelect(fragmentActivity, fileCount)
                            sendCameraTerminalResult(callback, result, startSelectTime)
                        })
                    }

                    else -> {
                        scope.safeLaunch(Dispatchers.Main, block = {
                            val result: GMResult<List<GetFileResult>, Throwable> = GMResult.Err(
                                IllegalStateException("gauth camera activity is unavailable")
                            )
                            sendCameraTerminalResult(callback, result, startSelectTime)
                        })
                    }
                }
            }
        }
        // This success only confirms that the picker was started. It is sent before any coroutine
        // above produces a result.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }


    /**
     * Opens a url for view.openPage and returns the result the sync bridge call gives back. If a
     * dialogPageTag is already showing, the call is refused with an error so the same dialog is
     * not opened twice. Types 1 and 4 route to a native half-screen web page. Every other type
     * goes through FlutterServiceDelegate.openUrl, with extraMap copied into a Bundle as strings.
     * Type 3 additionally closes a page afterwards.
     */
    fun handleOpenPage(extraMap: JSONObject?, url: String, type: Int, context: IBridgeContext, pageTag: String?, closeAction: () -> Unit): BridgeResult {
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
                // -1.0 means no custom height, both when extraMap is null and when it lacks the
                // key. The value is passed to the page untouched as KEY_POP_WINDOW_HEIGHT.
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
                // Every extraMap value becomes a string, so a JSON number 2 is passed as "2" and a
                // nested object as its JSON text.
                extraMap?.keys()?.forEach { bundle.putString(it, extraMap.optString(it, "")) }
                val openInApp = extraMap?.optBoolean("openInApp", false) ?: false
                // Type 8 passes -1 as the last argument; every other type passes null.
                FlutterServiceDelegate.openUrl(url, bundle, openInApp, if (type == 8) -1 else null)
            }
        }
        // Type 3 closes a page after opening the new one. A named target page is finished together
        // with everything above it. When no name was given, or finishPageByName reports failure,
        // closeAction runs instead; for view.openPage that action is an extra success callback.
        if (type == 3 && (pageTag.isNullOrEmpty() || !finishPageByName(pageTag))) {
            closeAction()
        }
        return BridgeResult.createSuccessResult()
    }

    /**
     * Routes app.sendBusinessEvent. Two business names are handled here. Any other name goes to
     * each handler registered under it in businessHandlers, and a name with no handlers does
     * nothing. callback is only used by open_search_page.
     */
    fun handleBusinessEvent(business: String, data: String, bridgeContext: IBridgeContext, pageTag: String?, callback: (String, JSONObject) -> Unit) {
        when (business) {
            "guide_pay_done" -> {
                // A missing from_source is passed on as an empty string.
                val fromSource = GsonUtils.fromJsonToStringMap(data)["from_source"] ?: ""
                FlutterServiceDelegate.guidePayDone(fromSource, bridgeContext.activity)
            }

            "open_search_page" -> {
                if (bridgeContext.activity != null) {
                    // Builds the source search route in a global coroutine on the main thread, so
                    // it runs even if the page goes away. The page hears back only when
                    // resolveContext yields a result, and then as app.sourceSearchResult carrying
                    // the result's text.
                    GlobalScope.launch(Dispatchers.Main) {
                        val gson = Gson()
                        val bundle = Bundle()
                        val resultMap = GsonUtils.fromJsonToStringMap(data)
                        // sourceList is a JSON array encoded as a string inside data, so it is
                        // decoded twice: once into the string map and again into a list.
                        val sourceList: List<String?> = gson.fromJson(resultMap["sourceList"], object : TypeToken<List<String?>>() {}.type)
                        val questionId = resultMap["questionId"]
                        bundle.putSerializable("queryCorpusList", sourceList as Serializable)
                        bundle.putString("questionId", questionId)
                        val context = BaseApplication.getAppContext()
                        // The route is built from the application context, not from the page's
                        // activity.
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
                // data is decoded again for each handler, so every handler gets its own map.
                businessHandlers[business]?.forEach {
                    val map = GsonUtils.fromJsonToStringMap(data)
                    it.handleBusiness(map, data, pageTag)
                }
            }
        }
    }

    /**
     * Pushes jsonObject to the page as app.notifyPageRefresh; a null web view only logs. view.url
     * is read inside a main-thread post, because WebView getters must be called on the UI thread.
     * The event itself is sent from the calling thread.
     */
    fun sendWebviewRefresh(jsonObject: JSONObject, view: WebView?) {
        AppLoggerHolder.d("CommonJsBridgeEvent", "call sendCommonWebviewData, webView = ${view?.hashCode() ?: 0}, jsonObject = $jsonObject")
        view ?: return
        runOnMainThread({ AppLoggerHolder.d("CommonJsBridgeEvent", "sendCommonWebviewData url = ${view.url}, jsonObject = $jsonObject") }, null)
        JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", jsonObject, view)
    }

    /**
     * Turns the in-app camera outcome into one tracked event and one app.fileSelectEvent payload.
     * Ok sends every file with state success and tracks code 0. Err sends an empty list with state
     * fail and tracks code 1 with the error text. For example, an IllegalStateException with a
     * blank message is tracked as "IllegalStateException".
     */
    private fun sendCameraTerminalResult(function: (type: String, json: JSONObject) -> Unit, result: GMResult<List<GetFileResult>, Throwable>, startTime: Long) {
        AppLoggerHolder.i("CommonJsBridgeEvent", "sendGauthCameraTerminalResult result=$result")
        val elapsedTime = System.currentTimeMillis() - startTime
        when (result) {
            is GMResult.Ok -> {
                JsbFileStabilityTracker.trackFileSelect(
                    5,
                    elapsedTime,
                    0,
                    null
                )
                val uploadItems = buildUploadItemsJson(
                    source = 0,
                    state = "success",
                    files = result.data
                )
                function("app.fileSelectEvent", uploadItems)
            }

            is GMResult.Err -> {
                val errorMsg = result.error.message?.takeIf { !it.isBlank() } ?: result.error.javaClass.simpleName
                AppLoggerHolder.e("CommonJsBridgeEvent", "gauth camera file select failed", result.error)
                JsbFileStabilityTracker.trackFileSelect(
                    5,
                    elapsedTime,
                    1,
                    errorMsg
                )
                val uploadItems = buildUploadItemsJson(
                    source = 0,
                    state = "fail",
                    files = emptyList<GetFileResult>()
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
        // Nothing is shown for an empty list, and the caller gets no signal that the preview was
        // skipped.
        if (imgList.isEmpty()) {
            AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg skip empty image list")
            return
        }

        // An out-of-range index falls back to the first image. Index 5 with three images opens
        // image 0 and logs the reset.
        val safeItemIndex = itemIndex.takeIf { it in imgList.indices } ?: 0
        if (safeItemIndex != itemIndex) {
            AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg reset invalid index=$itemIndex size=${imgList.size}")
        }

        // The page counter appears only for the ppl_result and tab_mode formats, and only when
        // there is more than one image.
        val isShowPageIndicator = format == "ppl_result" || format == "tab_mode"
        var listener: PicturePreviewListener? = null
        var webSiteData: WebSiteData? = null
        // Only live_tutor previews carry the source site's logo, source, title and link, each
        // empty when missing. They also get a preview listener built from the same map.
        if (format == "live_tutor") {
            webSiteData = WebSiteData(
                logo = webSiteInfo?.get("logo").orEmpty(),
                source = webSiteInfo?.get("source").orEmpty(),
                title = webSiteInfo?.get("title").orEmpty(),
                link = webSiteInfo?.get("link").orEmpty()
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
                // Menu types are matched by their string value. Unknown types map to null and are
                // dropped, so only download entries survive. The download action logs a click with
                // the entry's track params, and only when those params are present.
                ImagePreviewLongPressMenuItem.Type.DOWNLOAD -> {
                    val pageInfo = trackContext?.currentPageInfo?.pageName ?: ""
                    LongPressActionData.buildCommonSaveImage(pageInfo, { ActivityHandlerProvider.provide(activity) }, {
                        menu.trackParams?.let { params ->
                            val pageName = trackContext?.currentPageInfo?.pageName ?: ""
                            val fromPageName = trackContext?.fromPageInfo?.pageName ?: ""
                            CommonEventTracker.logClickButton(fromPage = fromPageName, page = pageName, extra = params)
                        }
                    })
                }

                null -> null
            }
        } ?: listOf()

        // The list is mapped to preview entries without a size map. The checked index, the
        // optional listener and the long-press actions are passed together with the animation
        // source rectangle.
        ImagePreviewLauncher.showMultiPreviewWithActions(
            activity,
            imgList.map(PreviewImageMapper(null)),
            safeItemIndex,
            listener,
            longPressMenuData,
            showCount = isShowPageIndicator && imgList.size > 1,
            webSite = webSiteData,
            targetRect = termOfServiceRect
        )
    }



    /**
     * Opens the full-screen preview of [previewImages] at [index], with the long-press entries
     * [longPressMenuList] names, then answers the page. [extraMap] is the scene config, whose size
     * map the images already carry.
     */
    private fun showExpPreviewImages(
        activity: Activity,
        previewImages: List<PreviewImageInfo>,
        index: Int,
        extraMap: Map<String, String>?,
        longPressMenuList: List<String>?,
        scene: String?,
        sourceBounds: Rect?,
        context: IBridgeContext
    ) {
        // The preview's loader takes PreImage entries: each address becomes one, its aspect ratio from the size the page gave.
        val sizes = previewImages.associate { it.highUri to listOf(it.imageWidth, it.imageHeight) }
        // When the page gave no bounds, this falls back to the start rectangle of the image shown
        // first. The same out-of-range rule applies, so index 9 of two images uses image 0's
        // rectangle.
        showFullscreenPreview(
            activity = activity,
            initialPosition = index,
            images = previewImages.map { it.highUri }.map(PreviewImageMapper(sizes)),
            extraMap = extraMap,
            longPressMenu = longPressMenuList?.map { ImagePreviewLongPressMenuItem(type = it) },
            source = scene,
            sourceRect = sourceBounds ?: previewImages.getOrNull(index.takeIf { it in previewImages.indices } ?: 0)?.startRect
        )
        // The page is answered right after the preview is asked to open, not when it closes.
        context.callback(BridgeResult.createSuccessResult())
    }

    /**
     * Opens the full-screen preview of [images] at [initialPosition] (out of range: the first), with
     * the long-press entries [longPressMenu] names ("download" saves the image); no activity shows
     * nothing. The caller answers the page.
     */
    @JvmName("showPreImagesFullscreen")
    internal fun showFullscreenPreview(
        activity: Activity?,
        initialPosition: Int,
        images: List<PreImage>,
        extraMap: Map<String, String>?,
        longPressMenu: List<ImagePreviewLongPressMenuItem>?,
        source: String?,
        sourceRect: Rect?
    ) {
        // Without an activity nothing is shown, and nothing is answered from this function.
        activity ?: return
        val safeIndex = initialPosition.takeIf { it in images.indices } ?: 0
        // The tracked page name wins. The scene passed by the page is used only when no tracking
        // context is current.
        val pageName = TrackContextStack.getCurrent()?.getCurrentPageInfo()?.getPageName() ?: source.orEmpty()
        // Only download entries become actions here, and they log no click, unlike the list-based
        // overload above.
        val longPressActions = longPressMenu.orEmpty().mapNotNull { menu ->
            when (ImagePreviewLongPressMenuItem.Type.values().find { it.value == menu.type }) {
                ImagePreviewLongPressMenuItem.Type.DOWNLOAD ->
                    LongPressActionData.buildCommonSaveImage(pageName, { ActivityHandlerProvider.provide(activity) }, {})
                null -> null
            }
        }
        // Images go through the shared image loader and a page event adapter with no listener,
        // with the loading indicator turned off.
        ImagePreViewCompat.showWebMultiPreview(
            activity,
            images,
            safeIndex,
            XPopImageLoaderImpl(),
            ImagePreviewLauncher.createPageEventAdapter(null),
            longPressActions,
            showLoading = false,
            // No reuse: several images show their count.
            allowReuse = false,
            webSiteData = null,
            sourceRect = sourceRect
        )
    }

    /**
     * Previews the page's base64 image whose data key is [id]; the page gets an error when it holds
     * no such image.
     */
    private suspend fun previewBase64ImageFromDom(
        activity: Activity,
        webView: WebView,
        id: String,
        sceneConfig: Map<String, String>?,
        longPressMenuList: List<String>?,
        scene: String?,
        sourceBounds: Rect?,
        context: IBridgeContext
    ) = showBase64ImagePreview(
        activity, webView, id, context, sceneConfig, longPressMenuList?.map { ImagePreviewLongPressMenuItem(type = it) }, scene, sourceBounds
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

    /**
     * Makes an HTTP request for the page and answers with the generated response or an error. The
     * checks run in order: a missing or blank url or a null method, then a blank method, both
     * giving a params error; then no network, giving a plain error. Each step writes a debug log
     * keyed by the start time, so one request's lines can be matched.
     */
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
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime fail network error url $url", false)
            context.callback(BridgeResult.createErrorResult())
            return
        }
        // If parsing the body throws, the fallback gives null; this includes the default empty
        // string. The body is then sent as a map, so only JSON object bodies carry data.
        val realBody: JSONObject? = safeCall({ JSONObject(body) }) { null }
        WebRequestHelper.sendRequest(
            method,
            url,
            JsonConvertUtils.jsonToMap(headers),
            JsonConvertUtils.jsonToMap(realBody)
        ) { isSuccess, response, errorMsg ->
            DebugServiceProxy.logDebugLog("jsb_fetch", "$startTime finish url $url", false)
            // Success needs both isSuccess and a non-null response; any other combination answers
            // with errorMsg.
            context.callback(
                if (isSuccess && response != null) BridgeResult.createSuccessResult(WebRequestHelper.generateResponse(response))
                else BridgeResult.createErrorResult(errorMsg)
            )
        }
    }

    /**
     * Uploads a local image file and answers with its url. Only types 0 and 2 upload; every other
     * type answers "range error". An uploadScene name with no matching enum value gives a null
     * scene, which is passed on as is.
     */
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
                    // A missing file answers "err no file" without trying the upload.
                    if (!file.exists()) {
                        context.callback(BridgeResult.createErrorResult("err no file"))
                        return@launch
                    }
                    // A null url from the upload falls through to "upload failed". A non-null url
                    // answers with the url and an empty content array.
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

    /**
     * Opens a full-screen image preview from either a list of urls or a base64 image held in the
     * page. The tapped element's rectangle is mapped into window coordinates for the open
     * animation. A type of base64, in any case, takes the page-image path keyed by id; otherwise
     * imgUrl must be non-empty. On the ai tutor pages, legacy resource addresses are resolved
     * before the images are shown.
     */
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
        // extraMap becomes the scene config. Among other entries, it carries the image size map
        // read below.
        val sceneConfig: Map<String, String>? = GsonUtils.fromJsonToStringMap(extraMap.toString())

        // longPressMenu is a JSON array of entry types in string form, such as ["download"].
        val longPressMenuList: List<String>? = GsonUtils.fromJsonType(
            longPressMenu,
            object : TypeToken<List<String>>() {}.type
        )
        val webView = context.getWebView()
        // 将 H5 传入的图片区域换算为窗口坐标，并限制在根视图范围内
        val sourceBounds: Rect? = run {
            // Every edge must be a finite number and the width and height positive; otherwise no
            // bounds are used. Worked example: a web view at window (0, 200) with scale 2, and
            // left 10, top 20, width 100, height 50, gives left 0+10*2=20, top 200+20*2=240, right
            // 0+110*2=220 and bottom 200+70*2=340. Each edge is then clamped to the root view
            // size.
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
            // A NaN, infinite or non-positive scale falls back to 1, treating page pixels as view
            // pixels.
            val scale = webView.scale.toDouble()
                .takeIf { !it.isNaN() && !it.isInfinite() && it > 0.0 } ?: 1.0
            // A root view not yet laid out reports 0, so the display size is used instead.
            val rootWidth = webView.rootView.width.takeIf { it > 0 }
                ?: webView.resources.displayMetrics.widthPixels
            val rootHeight = webView.rootView.height.takeIf { it > 0 }
                ?: webView.resources.displayMetrics.heightPixels
            if (rootWidth <= 0 || rootHeight <= 0) return@run null
            // Clamping can collapse the rectangle. For example, an element scrolled fully above
            // the window ends with both top and bottom at 0, and such an empty rectangle is
            // dropped.
            Rect(
                (offsetX + left * scale).coerceIn(0.0, rootWidth.toDouble()).roundToInt(),
                (offsetY + top * scale).coerceIn(0.0, rootHeight.toDouble()).roundToInt(),
                (offsetX + (left + width) * scale).coerceIn(0.0, rootWidth.toDouble()).roundToInt(),
                (offsetY + (top + height) * scale).coerceIn(0.0, rootHeight.toDouble()).roundToInt()
            ).takeIf { it.width() > 0 && it.height() > 0 }
                ?.also { Logger.d("CommonJsBridgeEvent", "fullscreenPreviewImg sourceRect=$it") }
        }

        // The base64 path checks, in order, for a non-blank id, an activity, a web view and an
        // activity that is a LifecycleOwner, answering a distinct error for each missing piece.
        // The preview then runs in the activity's lifecycle scope, and any error that escapes
        // answers "preview failed".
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
            // Returns here so the url-list path never runs for base64 requests.
            return
        }

        // The url path needs at least one entry; an empty or missing array answers a params error.
        if (imgUrl == null || imgUrl.length() == 0) {
            context.callback(BridgeResult.createParamsErrorResult())
            return
        }
        val activity = context.getActivity() ?: run {
            context.callback(BridgeResult.createErrorResult("activity is null"))
            return
        }
        // The size map is JSON text stored under one scene config key, mapping each url to [width,
        // height]. A url missing from it, or with a short list, gets 0 for the missing side:
        // {"a.png":[640]} gives width 640 and height 0.
        val imgSizeMap: Map<String, List<Int>>? =
            sceneConfig?.get(ImagePreviewExtraMapKey.IMAGE_SIZE_MAP.value)?.let { json ->
                GsonUtils.fromJsonType<Map<String, List<Int>>>(
                    json,
                    object : TypeToken<Map<String, List<Int>>>() {}.type
                )
            }

        // Each url fills both the low and the high address, so both preview stages load the same
        // image.
        val previewImages = (0 until imgUrl.length()).map { imgUrl.optString(it) }.asSequence().map { image ->
            PreviewImageInfo(
                lowUri = image,
                highUri = image,
                startRect = null,
                imageWidth = imgSizeMap?.get(image)?.getOrNull(0) ?: 0,
                imageHeight = imgSizeMap?.get(image)?.getOrNull(1) ?: 0
            )
        }.toList()
        // Plain urls are shown through this lambda, which also answers the page once the preview
        // is asked to open.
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
        // Legacy resolution applies only on the two ai tutor pages, and only when at least one
        // address yields a resource uri.
        val shouldResolveAiTutorUrls = aiTutorPages.contains(pageName)
        val needResolveLegacyUrls = shouldResolveAiTutorUrls && previewImages.any { image ->
            LegacyTutorImagePreviewResolver.extractResourceUri(image.lowUri) != null ||
                LegacyTutorImagePreviewResolver.extractResourceUri(image.highUri) != null
        }

        if (needResolveLegacyUrls) {
            // Resolution needs a lifecycle scope. Without one, the images are shown unresolved
            // after a warning.
            val lifecycleScope = (activity as? LifecycleOwner)?.lifecycleScope
            if (lifecycleScope != null) {
                val remoteImages = previewImages.map { it.highUri }.map(PreviewImageMapper(imgSizeMap))
                val showRemoteImages = RemoteImagePreviewCallback(activity, imgIdx, sceneConfig, longPressMenuList?.map { ImagePreviewLongPressMenuItem(type = it) }, scene, sourceBounds, context)
                // The error handler gets the same display callback and the unresolved images, so a
                // failed resolution still has something to show.
                lifecycleScope.safeLaunch(
                    Dispatchers.Main,
                    PreviewRemoteImagesErrorHandler(showRemoteImages, remoteImages)
                ) {
                    resolveAndShowRemoteImages(showRemoteImages, remoteImages)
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
        // Reads the clipboard through the certificate-gated proxy. A null clip text answers an
        // empty string rather than an error.
        val clipboardText: CharSequence? = BpeaClipboardProxy.getText(
            FlavorClipboardCert.jsbCoreClipboardDataCert,
            null
        )
        val text = clipboardText?.toString().orEmpty()
        val result = JSONObject()
        result.put("value", text)
        context.callback(BridgeResult.createSuccessResult(result))
    }


    /**
     * 聊天输入框清空操作
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.clearChatKeyboardText")
    fun clearChatKeyboardText(@BridgeContext context: IBridgeContext) {
        // Removes the entry keyed by the activity's hashCode. Without an activity, the key 0 is
        // removed.
        FloatChatInputManager.activityScenes.remove(context.getActivity()?.hashCode() ?: 0)
        context.callback(BridgeResult.createSuccessResult())
    }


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
        // Opens the question picker for a result. The picker's answer reaches the page later
        // through resolvePendingCallback, because the context is stored in the shared
        // bridgeContext field. A null questionId answers an error without storing the context.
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


    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.getMemoryItem")
    fun getMemoryItem(
        @BridgeParam(required = true, value = "key") key: String,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        // A key that was never set answers a JSON object with no value field, since putting null
        // removes the key.
        val value = WebConfig.memoryItems[key]
        Logger.appLogger.i("CommonJsBridgeEvent", "getMemoryItem: $key  $value")

        val resultData = JSONObject().apply {
            put("value", value)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(resultData))
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "core.getPushPermission")
    fun getPushPermission(@BridgeContext bridgeContext: IBridgeContext) {
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("context is null"))
            return
        }
        // permission is 1 when notifications are enabled for the app and 0 otherwise. Settings for
        // individual channels are not checked.
        val hasPermission = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        val data = JSONObject().apply {
            put("permission", if (hasPermission) 1 else 0)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    }

    /**
     * Opens the in-app camera page for a result and returns the valid picked files or an error.
     * The activity's liveness is checked before routing, after the result arrives and after the
     * files are checked, because each suspension can outlive the activity. Coroutine cancellation
     * is rethrown so the calling scope stops. Any other throwable becomes an Err, and a result
     * other than RESULT_OK becomes an Err carrying a CancellationException rather than throwing
     * one.
     */
    suspend fun handleGauthCameraFileSelect(
        fragmentActivity: FragmentActivity,
        maxCount: Int
    ): GMResult<List<GetFileResult>, Throwable> {
        return try {
            if (!isActivityAlive(fragmentActivity)) {
                return GMResult.Err(IllegalStateException("gauth camera launcher was destroyed before routing"))
            }
            val dispatcher = fragmentActivity.extendedHandler
                ?: return GMResult.Err(IllegalStateException("gauth camera activity result handler is unavailable"))
            val routeBuilder = SchemeRouter.buildRoute(fragmentActivity, "pribelor://quiz_create_take_photo")
            // A non-positive maxCount adds no limit extra to the route.
            if (maxCount > 0) {
                routeBuilder.intent.putExtra("photo_picker_max_count", maxCount)
            }
            val intent = routeBuilder.build()
                ?: return GMResult.Err(IllegalStateException("build gauth camera route returned null intent"))
            val result = dispatcher.startActivityForResultSuspend(intent, 1005)
            if (!isActivityAlive(fragmentActivity)) {
                return GMResult.Err(IllegalStateException("gauth camera launcher was destroyed before result delivery"))
            }
            if (result.resultCode != Activity.RESULT_OK) {
                return GMResult.Err(CancellationException("gauth camera selection cancelled"))
            }
            // Paths come from the photo_list string array extra; a missing intent or extra gives
            // an empty list. When the collector keeps no file, the call ends with the "no valid
            // images" error.
            val cameraImageFiles = result.intent?.getStringArrayExtra("photo_list")?.toList().orEmpty()
            val validImages = withContext(Dispatchers.IO) {
                ValidFileResultsCollector(cameraImageFiles).collect()
            }
            if (!isActivityAlive(fragmentActivity)) {
                return GMResult.Err(IllegalStateException("gauth camera launcher was destroyed during image processing"))
            }
            if (validImages.isEmpty()) {
                return GMResult.Err(IllegalStateException("gauth camera returned no valid images"))
            }
            GMResult.Ok(validImages)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            GMResult.Err(ex)
        }
    }

    /**
     * Opens any routable url as a native page and stores the context, so the page can be answered
     * later through resolvePendingCallback; nothing is answered here. The current tracked page
     * name is passed as from_page.
     */
    @BridgeMethod(privilege = "private", sync = "ASYNC", value = "view.openNativePage")
    internal fun openNativePage(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("url") url: String
    ) {
        Logger.appLogger.i("CommonJsBridgeEvent", "open native url: $url")
        this.bridgeContext = bridgeContext
        val routeBuilder = SchemeRouter.buildRoute(bridgeContext.getActivity(), url)
        val pageName = TrackContextStack.getCurrent()?.getCurrentPageInfo()?.getPageName()
        routeBuilder.intent.putExtra("from_page", pageName)
        routeBuilder.start(1004)
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.openPushPermission")
    fun openPushPermission(@BridgeContext bridgeContext: IBridgeContext) {
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("context is null"))
            return
        }
        // The extras cover the names that different Android versions read for this settings
        // screen: the uid and package pairs for older versions and EXTRA_APP_PACKAGE for newer
        // ones. success_code 1 is answered as soon as the screen has been started.
        val packageName = activity.packageName
        val uid = activity.getApplicationInfo().uid
        val intent = Intent().apply {
            putExtra("uid", uid)
            putExtra("app_uid", uid)
            putExtra("package", packageName)
            putExtra("app_package", packageName)
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        activity.startActivity(intent)
        val data = JSONObject().apply {
            put("success_code", 1)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.openShareFile")
    fun openShareFile(
        @BridgeParam(required = false, value = "content") content: String?,
        @BridgeParam(required = false, value = "fileName") fileName: String?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger.appLogger.i("CommonJsBridgeEvent", "jsb call openShareFile content $content $fileName")
        val startTime = System.currentTimeMillis()
        // A missing content or file name is tracked as failure 0 and answered with "empty params".
        if (fileName == null || content == null) {
            JsbFileStabilityTracker.trackFileShare(
                0,
                System.currentTimeMillis() - startTime
            )
            bridgeContext.callback(BridgeResult.createErrorResult("empty params"))
        } else {
            // The file is written and shared from the IO dispatcher, with a global loading shown
            // first. This method neither hides the loading nor answers the page; only the task it
            // starts holds the context afterwards.
            val activity = ActivityStackManager.getTopActivity()
            if (activity != null) {
                GlobalLoadingHelper.showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    ShareFileTask(activity, fileName, content, bridgeContext, startTime).execute()
                }
            }
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.copy")
    fun pasteToClipBoard(
        @BridgeParam(required = true, value = "content") content: String?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        // status 1 means nothing was copied because the content was null or empty. The call
        // answers success with that status either way.
        var status = 0
        if (content == null || content.length == 0) {
            status = 1
        } else {
            BpeaClipboardProxy.setText(FlavorClipboardCert.jsbProtocolCopyCert, content, null)
        }
        val data = JSONObject().apply {
            put("status", status)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    }

    /**
     * Starts a one-off purchase in the activity's lifecycle scope on the IO dispatcher. After this
     * point only GoodsPayTask holds the context. Without a FragmentActivity nothing happens.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.payForGoods")
    fun payForGoods(
        @BridgeParam(required = true, value = "productId") productId: String,
        @BridgeParam(required = true, value = "orderType") orderType: Int,
        @BridgeParam(required = true, value = "orderTypeV3") orderTypeV3: Int,
        @BridgeParam(required = true, value = "amountValue") amountValue: String?,
        @BridgeParam(required = true, value = "currency") currency: String?,
        @BridgeParam(required = false, value = "extraMap") extraMap: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger.appLogger.i("CommonJsBridgeEvent_Pay", "payForGoods")
        val activity = bridgeContext.getActivity() as? FragmentActivity
        if (activity == null) return
        // Missing extraMap fields become empty strings, and isTrial becomes false. innerSkuID is
        // passed on as a second product id next to productId.
        val fromSourceString = extraMap?.optString("from_source", "") ?: ""
        val sourceInfoString = extraMap?.optString("source_info", "") ?: ""
        val thanosProductId = extraMap?.optString("innerSkuID", "") ?: ""
        val isTrail = extraMap?.optBoolean("isTrial", false) ?: false
        ExtensionUtils.launchInScope(activity.lifecycleScope, Dispatchers.IO) {
            GoodsPayTask(
                activity,
                productId,
                thanosProductId,
                orderType,
                orderTypeV3,
                amountValue,
                currency,
                sourceInfoString,
                fromSourceString,
                isTrail,
                bridgeContext
            ).execute()
        }
    }

    /**
     * Starts a subscription purchase in the activity's lifecycle scope on the IO dispatcher, with
     * auto pay fixed at 0. The order extra comes from extraMap through CreateOrderExtraProvider,
     * and a failure there yields null. Without a FragmentActivity nothing happens.
     */
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.payForSubscribe")
    fun payForSubscribe(
        @BridgeParam(required = true, value = "productId") productId: String,
        @BridgeParam(required = true, value = "orderType") orderType: Int,
        @BridgeParam(required = true, value = "orderTypeV3") orderTypeV3: Int,
        @BridgeParam(required = true, value = "couponId") couponId: String?,
        @BridgeParam(required = true, value = "packageId") packageId: String,
        @BridgeParam(required = true, value = "amountValue") amountValue: String?,
        @BridgeParam(required = true, value = "currency") currency: String?,
        @BridgeParam(required = false, value = "extraMap") extraMap: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger.appLogger.d(
            "CommonJsBridgeEvent_Pay",
            "start to payForSubscribe productId $productId orderType $orderType amountValue $amountValue currency $currency"
        )
        val activity = bridgeContext.getActivity() as? FragmentActivity
        if (activity == null) return
        val fromSourceString = extraMap?.optString("from_source", "") ?: ""
        val sourceInfoString = extraMap?.optString("source_info", "") ?: ""
        val thanosProductId = extraMap?.optString("innerSkuID", "") ?: ""
        val extra = ExtensionUtils.runOrDefault(CreateOrderExtraProvider(extraMap), null) as JSONObject?
        val autoPay = 0
        val isTrail = extraMap?.optBoolean("isTrial", false) ?: false
        ExtensionUtils.launchInScope(activity.lifecycleScope, Dispatchers.IO) {
            SubscribePayTask(
                sourceInfoString,
                fromSourceString,
                autoPay,
                orderType,
                couponId,
                packageId,
                orderTypeV3,
                extra,
                amountValue,
                currency,
                activity,
                productId,
                thanosProductId,
                isTrail,
                bridgeContext
            ).execute()
        }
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
        // Fetches a page's data request ahead of time and answers with the prefetch engine's
        // result. Refusals come first: a closed switch; a url that timed out before (-5); with
        // phone-state permission, a connection other than wifi, 5G or 4G (-6); and without that
        // permission, a link at or below 400 kbps (-7). Accepted requests are queued and answered
        // at most once, by whichever comes first: the engine's result, its error or the 4-second
        // timeout.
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
            Logger.d("CommonJsBridgeEvent", "network_type:$networkType")
            // PermissionChecker returns 0 when the permission is granted. With the phone-state
            // permission, the connection type decides, and a SecurityException while reading it
            // counts as not fast enough and is refused with -6.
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
                // Without the network-state permission no capabilities are read, and both speeds
                // default to 400, which falls inside the refused range. For example, 300 kbps is
                // refused with -7, 401 passes, and a reported 0 passes because the check needs a
                // positive value.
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
                Logger.d("CommonJsBridgeEvent", "speed:$down")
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
        // Queued before the engine is asked, so a result delivered synchronously below still finds
        // the callback in the queue.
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
            // The timeout exists only for pages hosted in a FragmentActivity; other pages wait for
            // the engine alone. If the request is still queued after 4 s, it answers a timeout and
            // its url is refused on later calls.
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
            // The wrapper is attached to the returned process so that results arriving later reach
            // the page's callback.
            val weakCallBackWrapper = WeakPrefetchCallback(this, callBackWrapper)
            val process =
                prefetch(
                    PrefetchRequest(jsonMerge),
                    weakCallBackWrapper
                )
            weakCallBackWrapper.process = process
            if (process != null) {
                process.callbacks.add(weakCallBackWrapper)
                // 已有结果或异常时立即回调
                val result = process.response
                // A process that already finished is marked hit and replayed at once. Both the
                // response and the error are checked, but PrefetchBridgeCallback answers only
                // while it is still queued, so the page gets a single answer.
                if (result != null) {
                    process.markHit()
                    weakCallBackWrapper.onResponse(result)
                }
                val error = process.error
                if (error != null) {
                    process.markHit()
                    weakCallBackWrapper.onError(error)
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

        // Duplicate names are ignored, so registering "cart" twice stores it once, and a single
        // unregister removes it.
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
        // Values live only in process memory and are shared by all pages; app.getMemoryItem reads
        // them back.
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


        // Without an activity nothing changes and the page is not answered.
        bridgeContext.activity?.let {
            if (colorType == 1) {
                val window = it.window
                if (window != null && window.decorView != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        val systemUIVisibility = decorView.systemUiVisibility
                        // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR turns the status bar icons
                        // light. Any other colorType goes through StatusBarUtils.setLightStatusBar
                        // instead.
                        if (systemUIVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0) {
                            decorView.systemUiVisibility =
                                systemUIVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                    // 小米
                    try {
                        // 只检测一次是否为MIUI，结果缓存
                        val isMiui = if (!FlymeDetector.miuiChecked) {
                            // The vendor class lookup runs at most once per process, because
                            // FlymeDetector caches both the checked flag and the answer. A failed
                            // lookup keeps whatever isMiui already held.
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
                            // On that system the vendor's dark-mode extra flag is cleared by
                            // calling setExtraFlags(0, flag) through reflection, and the standard
                            // light-bar flag is cleared again afterwards. Any reflection failure
                            // is swallowed, so other devices go on unaffected.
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
                        // The vendor's hidden window flag is cleared bit-wise: with bit 0x200 and
                        // flags 0x210 the result is 0x010. The attributes are then reapplied to
                        // the window. Failures are swallowed, as on the other vendor path.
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
            // Success is answered in both colorType branches, as long as an activity exists.
            bridgeContext.callback(BridgeResult.createSuccessResult())
        }

    }

    /*邀请分享弹窗*/
    @BridgeMethod(value = "core.openInvitedModal", privilege = "public", sync = "ASYNC")
    fun showSharePanel(
        @BridgeParam("data", required = true) data: JSONObject,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        // Opens the invitation share panel. An invitationCode given by the page wins over the
        // cached invite summary. The panel's success callback answers the page, and its second
        // callback does nothing.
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

        // The tracking params carry page info, the share scene and the ticket count.
        // localStyleShareType "5" adds the two verified flags. The handler bound to the page
        // receives the event before the panel opens.
        log.put("item_type", "invite_popup")
        log.put("share_scene", dataMap["shareScene"])
        log.put("tickets_left", dataMap["remainingTicketNum"])

        if (dataMap["localStyleShareType"] == "5") {
            log.put("certified_type", "1")
            log.put("is_schoolverified", "1")
        }

        val eventHandler = findBridgeHandler(bridgeContext)
        eventHandler?.handleTrackEvent(log)

        // A missing type defaults to "1". The values "1", "4", "5" and "6" pick their own title
        // types; anything else, such as "2", keeps invite_ticket.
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

        // The share launches on the object scope. shareType is parsed as an integer when present;
        // otherwise the invitation code share type is used.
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

        // optString returns an empty string for a missing key, so plusShare is null only when
        // extraMap itself is null. "true" in any letter case selects PlusInviteShare.
        val isPlusShareFromJs = data?.optString("isPlusShare")

        val plusShare: Boolean? =
            if (data == null || isPlusShareFromJs == null) null else isPlusShareFromJs.toBoolean()

        val shareScene = when (plusShare) {
            true -> ShareManger.ShareScene.PlusInviteShare

            else -> ShareManger.ShareScene.Normal
        }
        val dataMap = GsonUtils.fromJsonToStringMap(data.toString())
        // Missing flags are false. Values are parsed leniently, so anything other than "true" in
        // any letter case is false.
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

        // shareType 1003 and 1009 take content, image and link from extraMap instead of the
        // top-level params, ignore modalTitle and eventParams, and launch in a fresh main scope.
        // Every other value uses the top-level params, the plus scene choice and the default panel
        // config, on the calling thread.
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

    //弹窗
    private const val ACTION_TOAST = "app.toast"

    private const val ACTION_UNREGISTER_EVENT = "app.unregisterEvent"

    private const val ACTION_SHOW_SHARE_PANEL_V2 = "view.shareSingleChannel"

    //相机
    private const val ACTION_USE_CAMERA = "core.takePhoto"


    //弹toast类型
    private const val NATIVITY_TOAST_TYPE = "1"

    //弹toast类型
    private const val DIALOG_TOAST_TYPE = "2"

    //共享bridgecontext

    @BridgeMethod(privilege = "public", sync = "SYNC", value = ACTION_TOAST)
    fun showToast(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "content", required = false) content: String?,
        @BridgeParam(value = "type", required = false) type: String,
        @BridgeParam(value = "isCrossPage", required = false) isPending: Boolean

    ): BridgeResult {
        // Shows a toast now, or stores it for the next page. The type is cut at its first dot, so
        // "2.1" acts as "2". A blank or missing content answers a params error.
        var newType = type
        // 只取"."之前的部分
        if (type.contains(".")) {
            newType = type.substring(0, type.indexOf("."))
        }
        Logger.i("CommonJsBridgeEvent", "jsb call toast, isPending: $isPending")
        if(content == null || content.trim().isEmpty()){
            Logger.i("CommonJsBridgeEvent", "jsb call toast, title empty")
            return BridgeResult.createParamsErrorResult()
        }else if(isPending) {// 需要跨页的toast
            // Cross-page toasts map type 1 to the navigate style, 2 to the positive style and
            // anything else to the common style.
            when (newType) {
                NATIVITY_TOAST_TYPE -> {
                    EHIPendingFloatToast.setPendingToast(content, ToastStyle.NAVIGATE)
                }

                DIALOG_TOAST_TYPE -> {
                    EHIPendingFloatToast.setPendingToast(content, ToastStyle.POSITIVE)
                }

                else -> {
                    EHIPendingFloatToast.setPendingToast(content, ToastStyle.COMMON)
                }
            }
        } else { //不需要跨页
            // 强制主线程发送通知
            MainThreadUtils.post(
                ShowToastAction(
                    bridgeContext,
                    newType,
                    content
                )
            )
        }
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = ACTION_UNREGISTER_EVENT)
    fun unregisterEvent(
        @BridgeParam(value = "key", required = true) key: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // Removes the name from the calling web view's registered list, keyed by its hashCode
        // string as in registerEvent. The web view reference and an emptied list stay in place,
        // and unknown names are ignored.
        val manager =
            WebConfig.webviewRefs
        val listManager = WebConfig.registeredWebviewKeys
        val mapNewName: String = (bridgeContext.webView?.hashCode() ?: 0).toString()
        if (listManager.containsKey(mapNewName)) {
            val list = listManager[mapNewName]
            list?.remove(key)
        }
        Logger.i("CommonJsBridgeEvent", "unregisterEvent: $key ")
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = ACTION_USE_CAMERA)
    fun useCamera(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "content", required = false) title: String,
    ) {
        // A top activity must exist, otherwise the page gets a params error. The camera flow then
        // runs for the calling page's context on the object scope, after cancelling any earlier
        // flow. Errors that escape the flow go to UseCameraErrorCallback.
        Logger.i("CommonJsBridgeEvent", "jsb call useCamera")
        val context = ActivityStackManager.getTopActivity() ?: run {
            bridgeContext.callback(BridgeResult.createParamsErrorResult())
            return
        }
        coroutineJob?.cancel(null)
        coroutineJob = scope.launchSafely(
            Dispatchers.Main,
            UseCameraErrorCallback(bridgeContext)
        ) { useCamera(bridgeContext) }
    }

    private suspend fun uploadAndCallback(
        filePath: String,
        scene: UploadImageScene,
        bridgeContext: IBridgeContext
    ) {
        val uploadStartMs = System.currentTimeMillis()
        val realFilePath = if (filePath.startsWith("file://")) {
            filePath.removePrefix("file://")
        } else {
            filePath
        }
        val file = File(realFilePath)
        // File.length() returns 0 for a missing file, so a bad path is still tracked, with size 0.
        val fileSize = file.length()
        val pageName = TrackContextStack.getCurrent()?.currentPageInfo?.pageName.orEmpty()
        try {
            val tosKey: String?
            tosKey = uploadPhoto(realFilePath, scene)
            // An empty key and a thrown error both answer a plain error. A thrown error is tracked
            // with the picker error code, or "0" for any other exception.
            if (tosKey.isNullOrEmpty()) {
                JsbFileStabilityTracker.trackFileUpload(
                    scene = scene,
                    errorType = 1, // 上传结果为空
                    costTime = System.currentTimeMillis() - uploadStartMs,
                    message = "tos is empty",
                    pageName = pageName,
                    fileSize = fileSize
                )
                bridgeContext.callback(BridgeResult.createErrorResult())
            } else {
                JsbFileStabilityTracker.trackFileUpload(
                    scene = scene,
                    errorType = 0,
                    costTime = System.currentTimeMillis() - uploadStartMs,
                    pageName = pageName,
                    fileSize = fileSize
                )
                bridgeContext.callback(
                    BridgeResult.createSuccessResult(JSONObject().apply {
                        put("url", tosKey)
                        put("status", 0)
                        put("fileName", file.name)
                    })
                )
            }
        } catch (e: Exception) {
            JsbFileStabilityTracker.trackFileUpload(
                scene = scene,
                errorType = 1,
                costTime = System.currentTimeMillis() - uploadStartMs,
                reason = (e as? ImagePickerException)?.errorCode ?: "0",
                message = (e as? ImagePickerException)?.message.orEmpty(),
                pageName = pageName,
                fileSize = fileSize
            )
            bridgeContext.callback(BridgeResult.createErrorResult())
        }
    }

    suspend fun uploadPhoto(
        filePath: String,
        scene: UploadImageScene,
    ): String? {
        // 上传图片
        val result =
            EhiImageUploader.uploadImage(
                filePath = filePath,
                compressMode = CompressMode.COMPRESS_BY_SIZE,
                scene = scene
            )
        // Uploads with size-based compression and returns the tos_key entry, or null when a
        // success result lacks it. Failures throw ImagePickerException: code -2 maps to the
        // auth-failed error and every other failure to the upload-failed one, so callers catch a
        // single type.
        if (result.isSuccess) {
            return result.resultMap["tos_key"]?.toStringOrDefault(null)
        }
        // 上传失败，状态码为-2，TOS凭证过期！
        if (result.code == -2) {
            throw ImagePickerException(
                ImagePickerError.tosAuthFailed.message,
                ImagePickerError.tosAuthFailed.code.toString()
            )
        }
        // 上传失败
        throw ImagePickerException(
            ImagePickerError.uploadFailed.message,
            ImagePickerError.uploadFailed.code.toString()
        )
    }

    @Throws(JSONException::class)
    @BridgeMethod(privilege = "public", sync = "ASYNC", value = ACTION_SHOW_SHARE_PANEL_V2)
    fun showSharePanelV2(
        @BridgeParam(value = "channel", required = true) channel: String?,
        @BridgeParam(value = "modalTitle", required = true) modalTitle: String?,
        @BridgeParam(value = "content", required = false) content: String?,
        @BridgeParam(value = "imageUri", required = false) imageUri: String?,
        @BridgeParam(value = "linkUrl", required = false) linkUrl: String?,
        @BridgeParam(value = "eventParams", required = false) eventParams: JSONObject?,
        @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // Both refusals below are sent as error results that carry the status in their data.
        fun onCallback(code: Int) {
            val mJsonObject = JSONObject()
            mJsonObject.put("status", code)
            bridgeContext.callback(
                BridgeResult.createErrorResult(
                    null,
                    mJsonObject
                )
            )
        }

        // A blank channel answers status -1, and a channel with no matching panel item answers -2.
        // Otherwise success is answered right after the panel is created.
        if (channel.isNullOrBlank()) {
            onCallback(-1)
            return
        }
        // Panel items come from the share SDK for the homepage scene id, and ShareChannelTarget
        // matches the channel against them.
        val icon =
            SharePanelSource.getHomepageSceneId()
                .let { ShareSdkManager.InstanceHolder.INSTANCE.getPanelItems(it) }

        val shareTarget = ShareChannelTarget.fromChannel(channel, icon)

        if (shareTarget == null) {
            onCallback(-2)
            return
        }

        ShareManger.createChannelSharePanel(
            channel,
            modalTitle,
            content,
            imageUri,
            linkUrl,
            buildLogParams(eventParams),
            ShareManger.ShareScene.Normal,
            null
        )

        bridgeContext.callback(BridgeResult.createSuccessResult())
    }



    /**
     * Adds a handler under eventName; a null name is ignored. Binding the same handler twice adds
     * two references, and each one needs its own unbind.
     */
    fun bindBridgeHandler(handler: BridgeEventHandler, eventName: String?) {
        eventName ?: return
        val handlers = handlerMap[eventName] ?: mutableListOf()
        handlers.add(WeakReference(handler))
        handlerMap[eventName] = handlers
        Logger.i(
            "CommonJsBridgeEvent",
            "bindBridgeHandler, current handler size is ${handlerMap.size}, listSize=${handlers.size}"
        )
    }

    /**
     * Answers the stored page context with result parsed as JSON. Text that cannot be parsed,
     * including null, answers success with no data. The field is then cleared, so a second result
     * finds nothing to answer.
     */
    fun resolvePendingCallback(result: String?) {
        val data = try {
            JSONObject(result)
        } catch (ignore: Throwable) {
            null
        }
        bridgeContext?.callback(BridgeResult.createSuccessResult(data))
        // release the bridge context
        bridgeContext = null
    }

    /**
     * Finds the topmost activity whose BaseActivity page title equals pageId and finishes those
     * above it through ActivityStackManager. When there is a match, the Spark popups inside that
     * activity are closed as well. The return value is whatever finishActivitiesAbove reports,
     * also when nothing matched.
     */
    fun finishPageByName(pageId: String?): Boolean {
        val stacks: Array<Activity> = ActivityStackManager.getActivities()
        val activity = stacks.findLast {
            (it as? BaseActivity)?.getPageTitle() == pageId
        }
        val success = ActivityStackManager.finishActivitiesAbove(activity)
        if (activity != null) {
            SparkServiceDelegate.instance.closeAllSparkPopupInActivity(activity)
        }
        return success
    }

    /**
     * Answers app.confirm with isConfirm, and dismisses the dialog when one is given. A page
     * outside a FragmentActivity gets false without any dialog.
     */
    internal fun confirmDialogResult(
        bridgeContext: IBridgeContext,
        dialog: GDialog?,
        result: Boolean,
    ) {
        bridgeContext.callback(BridgeResult.createSuccessResult(
            JSONObject().apply {
                put("isConfirm", result)
            }
        ))
        dialog?.animateDismiss()
    }


  // 半屏页退出回调，为空时直接关闭顶部的 PopScreenWebActivity
  private val prefetchProcessors = mutableListOf<PrefetchEngine>()

  private const val TAG_PAY = TAG + "_Pay"

  /**
   * Copies every eventParams entry into tracking params and adds the current from-page and page
   * info. The page info is added inside the loop, so an empty or null eventParams yields params
   * without page info.
   */
  private fun buildLogParams(eventParams: JSONObject?): LogParams {
    return LogParams().also { logParams ->
      val map: Map<String, String> = GsonUtils.fromJsonToStringMap(eventParams?.toString() ?: "{}")
      for ((key, value) in map) {
        logParams.put(key, value)
        TrackContextStack.getCurrent().let {
          logParams.addFromPageInfo(it?.fromPageInfo)
          logParams.addPageInfo(it?.currentPageInfo)
        }
      }
    }
  }

  /**
   * Reports a pick failure and always answers the page with a params error. A
   * CancellationException counts as no error, so a user cancel only answers. Picker errors with a
   * message show it as a toast on the main thread; other errors, and picker errors without a
   * message, go to ErrorReporter. Without an activity nothing is reported or shown.
   */
  internal fun handlePickError(throwable: Throwable?, bridgeContext: IBridgeContext) {
    var error = throwable

    if (error is CancellationException) {
      error = null
    }

    error?.let {
      Logger.e(TAG, "jsb call useCamera, pick photo failed")
      bridgeContext.activity?.let { activity ->
        if (it is ImagePickerException) {
          if (it.message.isNullOrEmpty()) {
            ErrorReporter.report(it)
          } else {
            MainThreadUtils.runOnMainThread {
              ToastManager.ToastBuilder(activity).showUnlessShowing("${it.message}")
            }
          }
        } else {
          ErrorReporter.report(it)
        }
      }
    }
    bridgeContext.callback(BridgeResult.createParamsErrorResult())
  }

  /**
   * Prefers the oldest handler bound under the web view's hashCode string and falls back to the
   * activity's. A cleared weak reference counts as none, so the activity is tried even when the
   * web view's list exists.
   */
  private fun findBridgeHandler(bridgeContext: IBridgeContext) : BridgeEventHandler? {
    var bridgeEventHandler: BridgeEventHandler? = bridgeContext.webView?.let { webView ->
      handlerMap[webView.hashCode().toString()]?.firstOrNull()?.get()
    }
    if (bridgeEventHandler == null) {
      bridgeEventHandler = bridgeContext.activity?.let { activity ->
        handlerMap[activity.hashCode().toString()]?.firstOrNull()?.get()
      }
    }
    return bridgeEventHandler
  }

  /**
   * An activity counts as alive only when it is neither finishing nor destroyed.
   */
  private fun isActivityAlive(activity: FragmentActivity) = !activity.isFinishing && !activity.isDestroyed

  /**
   * app.notifyPageRefresh
   * @param url 当前页面的url
   */
  fun sendPageRefresh(webView: WebView, url: String) {
    // Sends app.notifyPageRefresh as {"code":1,"data":{"url":url}}, unlike dispatchEventToJs,
    // which sends a bare key-value object under the same event name.
    val jsonObject = JSONObject().apply {
      put("code", 1)
      put("data", JSONObject().apply {
        put("url", url)
      })
    }
    JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", jsonObject, webView)
  }

  /** Hands a page the extras its activity was opened with again; nothing is sent without a web view. */
  fun notifyNewIntent(webView: WebView?, params: JSONObject) {
    webView ?: return
    JsbridgeEventHelper.sendEvent("app.notifyNewIntent", params, webView)
  }


  /**
   * Returns a finite number or null. A missing key, JSON null, text that is not a number and an
   * infinite value all give null. For example, {"left":"12.5"} gives 12.5 because optDouble parses
   * numeric strings, while {"left":"auto"} gives null.
   */
  private fun optDoubleOrNull(name: String, json: JSONObject): Double? {
    return if (json.has(name) && !json.isNull(name)) {
      val value = json.optDouble(name, Double.NaN)
      if (value.isNaN() || value.isInfinite()) null else value
    } else {
      null
    }
  }

  /**
   * 解绑 BridgeEventHandler
   */
  fun unbindBridgeHandler(bridgeEventHandler: BridgeEventHandler, identify: String?) {
    // Removes one reference to the handler under identify, and drops the key once its list is
    // empty. References whose handler was collected are not cleaned up here, so a list can keep
    // cleared references.
    if (identify == null) {
      return
    }
    handlerMap[identify]?.run {
      val weakRef = this.find { it.get() == bridgeEventHandler }
      if (weakRef != null) {
        this.remove(weakRef)
      }
      if (this.isEmpty()) {
        handlerMap.remove(identify)
      }
    }
    Logger.i(TAG, "unbindBridgeHandler, current handler size is ${handlerMap.size}, listSize=${handlerMap[identify]?.size ?: 0}")
  }

  /**
   * app.changeSpark change webview spark
   * @param totalIndex：总数
   * @param type：spark 类型
   */
  @BridgeMethod(value = "app.changeSpark", privilege = "public", sync = "SYNC")
  fun changeSpark(
    @BridgeParam("pageIdx") pageIndex: Int,
    @BridgeParam("pageIndex") pageIndexZ: Int,
    @BridgeParam("totalIndex") totalIndex: Int,
    @BridgeParam("type") type: String,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    // pageIdx and pageIndex are forwarded as separate values. Without a bound handler the call
    // still answers success.
    Logger.d(TAG, "jsb call changeSpark, type:$type, pageIdx:$pageIndex")
    findBridgeHandler(bridgeContext)?.changeSpark(type, pageIndex, pageIndexZ, totalIndex)
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.checkProductSale
   */
  @BridgeMethod(value = "app.checkProductSale", privilege = "public", sync = "ASYNC")
  fun checkProductSale(
    @BridgeParam(value = "type", required = true) type: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    // Always answers status 0 and strategy 0; the type is only logged.
    Logger.i(TAG, "checkProductSale: ${type}")
    val checkResultJson = JSONObject()
    checkResultJson.put("status", 0)
    checkResultJson.put("strategy", 0)
    bridgeContext.callback(BridgeResult.createSuccessResult(checkResultJson))
  }

  /**
   * app.devTracker get dev track
   * @param type：devTracker 用
   * @param status：状态
   * @param errorMsg：错误信息
   */
  @BridgeMethod(value = "app.devTracker", privilege = "public", sync = "SYNC")
  fun devTracker(
    @BridgeParam(value = "type", required = true) type: String,
    @BridgeParam(value = "status", required = true) status: Int,
    @BridgeParam(value = "errorMsg", required = false) errorMsg: String?,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    // This reaches only an activity that is itself a BridgeEventHandler, not the handlers bound in
    // handlerMap. A missing errorMsg is sent as an empty string.
    Logger.d(TAG, "app.devTracker $type status $status")
    (bridgeContext.activity as? BridgeEventHandler)?.let {
      it.reportDevTracker(status, type, errorMsg ?: "")
    }
    return BridgeResult.createSuccessResult()
  }

  /**
   * core.disableGestureBack 禁用手势返回
   */
  @BridgeMethod(value = "core.disableGestureBack", privilege = "public", sync = "SYNC")
  fun disableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
    // The handler found by web view or activity gets the disabled flag. If no handler is found,
    // nothing changes, but success is still returned.
    Logger.i(TAG, "jsb call disableGestureBack")
    findBridgeHandler(bridgeContext)?.setGestureBackDisabled(true)
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.disagreeTerms marks the privacy terms as not agreed
   */
  @BridgeMethod(value = "app.disagreeTerms", privilege = "public", sync = "ASYNC")
  fun disagreeTerms(
    @BridgeContext bridgeContext: IBridgeContext,
  ): BridgeResult {
    // Marks the privacy agreement as not agreed through the service locator, then returns success.
    ServiceLocator.getService(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").setAgreed(false)
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.dispatchEvent
   */
  @BridgeMethod(value = "app.dispatchEvent", privilege = "public", sync = "ASYNC")
  fun dispatchEvent(
    @BridgeParam(value = "key", required = true) key: String,
    @BridgeParam(value = "value", required = true) value: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    // Once every listener has run, dispatchGlobalEvent answers the calling page.
    Logger.i(TAG, "app.dispatchEvent key: $key webview ${bridgeContext.webView.hashCode()}")
    dispatchGlobalEvent(bridgeContext, key, value)
  }

  /**
   * core.enableGestureBack 开放手势返回
   */
  @BridgeMethod(value = "core.enableGestureBack", privilege = "public", sync = "SYNC")
  fun enableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
    Logger.i(TAG, "jsb call enableGestureBack")
    findBridgeHandler(bridgeContext)?.restoreGestureBack()
    return BridgeResult.createSuccessResult()
  }

  /**
   * view.exitHalfPage
   */
  @BridgeMethod(value = "view.exitHalfPage", privilege = "public", sync = "SYNC")
  fun exitHalfPage(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
    Logger.i(TAG, "jsb call exitHalfPage")
    // A registered exitCallback takes over entirely. Otherwise only a top activity of type
    // PopScreenWebActivity is finished, and any other top page stays open.
    if (exitCallback != null) {
      exitCallback?.invoke()
    } else {
      ActivityStackManager.getTopActivity()?.let {
        (it as? PopScreenWebActivity)?.finish()
      }
    }
    return BridgeResult.createSuccessResult()
  }

  /**
   * app.fileSelect 选择文件
   */
  @BridgeMethod(value = "app.fileSelect", privilege = "public", sync = "ASYNC")
  fun fileSelect(
    @BridgeContext bridgeContext: IBridgeContext,
    @BridgeParam(value = "type", required = false) type: Int,
    @BridgeParam(value = "fileCount", required = false) fileCount: Int,
    @BridgeParam(value = "fileLimitedKB", required = false) fileLimitedKB: Int,
    @BridgeParam(value = "scene", required = false, defaultString = "") scene: String?,
    @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
  ) {
    // Picked files reach the page as events through FileSelectEventCallback; the call itself is
    // answered as soon as the picker starts.
    fileSelectCommon(bridgeContext, extraMap, type, fileCount, FileSelectEventCallback(bridgeContext))
  }

  /**
   * app.getAnswerVisible 返回True
   */
  @BridgeMethod(value = "app.getAnswerVisible", privilege = "public", sync = "SYNC")
  fun getAnswerVisible(
    @BridgeParam(value = "bizType", required = true) bizType: Int,
    @BridgeParam(value = "bizId", required = true) bizId: String,
    @BridgeParam(value = "extraMap", required = false) extraMap: JSONObject?,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    // Answers visible 1 for every biz type and id.
    return BridgeResult.createSuccessResult(JSONObject().put("visible", 1))
  }

  /**
   * app.getCommonData get Common data
   * @param requestList：请求key数组
   */
  @BridgeMethod(value = "app.getCommonData", privilege = "public", sync = "SYNC")
  fun getCommonData(
    @BridgeParam(value = "requestList", required = true) requestList: JSONArray,
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    Logger.d(TAG, "getCommonData")
    // Each requested key is turned into a string and looked up in the shared data store. The
    // answer wraps the result map as responseMap.
    val result = LynxShareDataService.getCommonData(JsonConvertUtils.toList(requestList).map { it.toString() })
    return BridgeResult.createSuccessResult(JSONObject().apply { put("responseMap", result.toJsonObject()) })
  }

  /**
   * app.getFromPage get from page
   */
  @BridgeMethod(value = "app.getFromPage", privilege = "public", sync = "SYNC")
  fun getFromPage(
    @BridgeContext bridgeContext: IBridgeContext
  ): BridgeResult {
    // An empty name is answered when no handler is bound or the handler has no name.
    val fromPage = findBridgeHandler(bridgeContext)?.getNativeFromPage() ?: ""
    Logger.i(TAG, "jsb call getFromPage $fromPage")
    return BridgeResult.createSuccessResult(JSONObject().apply { put("name", fromPage) })
  }

  /**
   * core.getNativeData 获取 device info data
   */
  @BridgeMethod(value = "core.getNativeData", privilege = "public", sync = "ASYNC")
  fun getNativeData(
    @BridgeParam(value = "key", required = false) key: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    // The device info arrives asynchronously, and the page is answered from that callback with
    // only the requested key. A key missing from the info leaves the object empty, since putting
    // null removes the key.
    AppLogDeviceInfoHelper.getDeviceInfo { deviceInfo ->
      val jsonObject = JSONObject()
      jsonObject.put(key, deviceInfo[key])
      bridgeContext.callback(BridgeResult.createSuccessResult(jsonObject))
    }
  }

  /**
   * app.getProductsInfo 获取产品信息
   */
  @BridgeMethod(value = "app.getProductsInfo", privilege = "public", sync = "ASYNC")
  fun getProductsInfo(
    @BridgeParam(value = "productIds", required = true) productIds: JSONArray?,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    // A null array ends the call here. Otherwise every entry is read as a string, and a copy of
    // the list is handed to the callback with the query start time.
    Logger.i(TAG_PAY, "getProductsInfo: $productIds")
    if (productIds == null) {
      return
    }
    val listIds = mutableListOf<String>()
    for (i in 0 until productIds.length()) {
      listIds.add(productIds.optString(i))
    }
    val queryStart = System.currentTimeMillis()
    PayServiceProxy.getPrice(listIds, true, ProductQueryCallback(bridgeContext, queryStart, ArrayList(listIds)))
  }

  /**
   * app.getStorageItem get storage data
   * @param key：请求key
   */
  @BridgeMethod(value = "app.getStorageItem", privilege = "public", sync = "ASYNC")
  fun getStorageItem(
    @BridgeParam(value = "key", required = true) key: String,
    @BridgeContext bridgeContext: IBridgeContext
  ) {
    // When the stored value is null, the answer has no value field.
    val result = WebWrapperPrefs.prefs.getString("", key)
    Logger.d(TAG, "getStorageItem: $key  $result")

    val jsonObject = JSONObject()
    jsonObject.put("value", result)
    bridgeContext.callback(BridgeResult.createSuccessResult(jsonObject))
  }

    /**
     * Returns the debug country code, fetching it only when it is null or empty. The async load is
     * bridged to a suspend call. An exception while starting the load resumes with an empty
     * string, which leaves the code empty, so the next call fetches again.
     */
    @SuppressLint("ObsoleteSdkInt")
    suspend fun initOdinId() = run {
        if (DebugSettings.countryCode.isNullOrEmpty()) {
            DebugSettings.countryCode = (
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
        DebugSettings.countryCode
    }

    @BridgeMethod(value = "app.getSubscribeInfo", sync = "ASYNC", privilege = "public")
    fun getSubscribeInfo(
        @BridgeParam(value = "productIds", required = true) productIds: JSONArray,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // Empty ids are dropped, so ["a", "", "b"] queries a and b. A list with no usable id
        // answers a params error.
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
        // Returns the system stream volume in its own steps, or -1 when the audio service is
        // unavailable.
        val volume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: -1
        return BridgeResult.createSuccessResult(JSONObject().put("volume", volume))
    }

    @BridgeMethod(value = "app.getUserInfo", sync = "SYNC", privilege = "private")
    @Throws(JSONException::class)
    fun getUserInfo(
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call getUserInfo")
        // With no user info, as when signed out, this answers an error. user_id is sent as a
        // string.
        val userInfo: UserInfo = AccountServiceProxy.userInfo
            ?: return BridgeResult.createErrorResult("userInfo is empty")
        val result = JSONObject()
        result.put("user_id", userInfo.userId.toString())
        result.put("avatar_url", userInfo.getAvatarUrl())
        result.put("nickname", userInfo.getDisplayName() ?: "")
        Logger.i(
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
        Logger.d("CommonJsBridgeEvent", "jsb call isShowShareButton status = $status")
        // The status param is only logged; the handler refreshes its share button on its own.
        findBridgeHandler(bridgeContext)?.updateShareButton()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.logout", sync = "ASYNC", privilege = "public")
    fun logout(
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        Logger.i("CommonJsBridgeEvent", "jsb call logout")
        // Logout runs in the global scope, so it completes even if the page closes. Success is
        // answered only after logout returns.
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
        Logger.i("CommonJsBridgeEvent", "jsb call nativePageLoading show = $show")
        // show 1 shows the native loading, and any other value hides it.
        findBridgeHandler(bridgeContext)?.showNativeLoading(show == 1)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.notifyPageReady", sync = "ASYNC", privilege = "public")
    fun notifyPageReady(@BridgeContext bridgeContext: IBridgeContext) {
        // The bound handler receives the same context before the page is answered.
        findBridgeHandler(bridgeContext)?.onPageReady(bridgeContext)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "app.ocrTextEdited", sync = "SYNC", privilege = "public")
    fun ocrTextEdited(
        @BridgeParam(value = "edited", required = true) edited: Boolean,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call ocrTextEdited edited = $edited")
        findBridgeHandler(bridgeContext)?.onOcrTextEdited()
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "getSafetyArea", sync = "SYNC", privilege = "public")
    @Throws(JSONException::class)
    internal fun onGotSafetyArea(
        @BridgeContext bridgeContext: IBridgeContext,
    ):BridgeResult {
        Logger.d("CommonJsBridgeEvent", "onGotSafetyArea")
        // Returns the insets web pages should reserve. marginTop is the status bar height
        // converted to dp and truncated to an integer, so 24.7 becomes 24. The bottom, left and
        // right margins are fixed at 0, and the extra title bar margin at 8. The navigation bar
        // height is only logged.
        val config = HashMap<String, Any>()
        // 安全区高度
        val safetyAreaHeight =
            ScreenUtils.getStatusBarHeight(BaseApplication.getAppContext())
        val heightDp =
            ScreenUtils.pxToDp(BaseApplication.getAppContext(), safetyAreaHeight)
        Logger.i(
            "CommonJsBridgeEvent",
            "onGotSafetyArea, height:$safetyAreaHeight, heightDp:$heightDp"
        )
        val gNavigationBarHeight =
            ScreenUtils.getNavigationBarHeight(bridgeContext.getActivity())
        Logger.i(
            "CommonJsBridgeEvent",
            "onGotSafetyArea, navigationBarHeight:$gNavigationBarHeight, navigationHeightDp:" +
                    ScreenUtils.pxToDp(BaseApplication.getAppContext(), gNavigationBarHeight)
        )
        config["marginTop"] = heightDp.toInt()
        config["marginBottom"] = 0
        config["marginLeft"] = 0
        config["marginRight"] = 0
        config["extraTitleBarMarginTop"] = 8
        // The map passes through Gson text into a JSONObject, so the values arrive as plain JSON
        // numbers.
        val configJson = JSONObject(GsonUtils.toJsonString(config))
        return BridgeResult.createSuccessResult(configJson)
    }

    @BridgeMethod(value = "app.openChatKeyboard", sync = "SYNC", privilege = "public")
    fun openChatKeyboard(
        @BridgeParam(value = "data", required = false) data: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        // Needs a FragmentActivity whose content view is a ViewGroup. The float input's cancel and
        // send callbacks do nothing here.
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
        // Forwarded to the bound handler. The page is answered success whether or not a handler
        // exists.
        findBridgeHandler(bridgeContext)?.openFeedback(feedbackType, questionId, solutionId)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    /**
     * Opens the sign-in page through this launcher (LoginResultHandler: the sign-in brings the page
     * back afterwards) and answers the page with the signed-in user's id; a page closed without a
     * sign-in answers "login failed".
     */
    private suspend fun SuspendActivityLauncher.openLogin(
        activity: FragmentActivity,
        scene: String,
        signInUp: Int,
        backFromSignUp: Boolean,
        showSwitchAccountAlert: Boolean,
        bridgeContext: IBridgeContext
    ) = LoginResultHandler(activity, this, scene, signInUp, backFromSignUp, showSwitchAccountAlert, bridgeContext).execute()

    @BridgeMethod(value = "view.openLogin", sync = "ASYNC", privilege = "public")
    fun openLogin(
        @BridgeParam(value = "scene", required = true) scene: String,
        @BridgeParam(value = "signInUp", required = false) signInUp: Int,
        @BridgeParam(value = "backFromSignUp", required = false) backFromSignUp: Boolean,
        @BridgeParam(value = "showSwitchAccountAlert", required = false) showSwitchAccountAlert: Boolean,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        // Opens sign-in through the activity's extended result handler, inside its lifecycle
        // scope; the extension above answers the page. Without a FragmentActivity or that handler,
        // the page gets "context error".
        Logger.d("CommonJsBridgeEvent", "[view.openLogin] $scene, $signInUp, $backFromSignUp, $showSwitchAccountAlert")
        val activityView = bridgeContext.getActivity() as? FragmentActivity
        if (activityView != null) {
            val ehiRouteService = activityView.extendedHandler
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
        Logger.i("CommonJsBridgeEvent", "jsb call view.openPage $url $url type $type extraMap $extraMap")
        // The close action given to handleOpenPage answers the page with success. It only runs for
        // type 3 when no named page was closed, while the sync return value is given in every
        // case.
        return handleOpenPage(extraMap, url, type, bridgeContext, targetPageId) {
            bridgeContext.callback(BridgeResult.createSuccessResult())
        }
    }

    @BridgeMethod(value = "view.openPopupWindow", sync = "SYNC", privilege = "public")
    fun openPopupWindow(
        @BridgeParam(value = "url", required = true) url: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ): BridgeResult {
        Logger.d("CommonJsBridgeEvent", "jsb call openPopupWindow url = $url")
        // Without a bound handler nothing opens, but success is still returned.
        findBridgeHandler(bridgeContext)?.openPopupWindow(url)
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "view.openSubscribeManagePage", sync = "ASYNC", privilege = "public")
    @Throws(JSONException::class)
    fun openSubscribeManagePage(@BridgeContext bridgeContext: IBridgeContext) {
        // Opens the membership manage page with an empty source and default log info, then answers
        // status 0 without waiting for the page.
        val membershipService = ServiceLocator.loadFirst(
            PlusMembershipService::class.java,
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
        // The page is answered only through the helper's completion callback. callbackInBackground
        // is forwarded as given.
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
        Logger.i("CommonJsBridgeEvent", "jsb call popView")
        // Clears every queued prefetch callback, not only the closing page's, so results that
        // arrive afterwards answer nobody. A named target page is closed together with everything
        // above it. Otherwise the bound handler closes its page, or the activity finishes when
        // there is no handler.
        eventQueue.clear()
        val publishFlow = targetPageId?.let {
            finishPageByName(targetPageId)
        } ?: false
        if (publishFlow) {
            Logger.i("CommonJsBridgeEvent","close page success by pageId $targetPageId")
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
            // These values overwrite anything the page sent under page and from_page.
            data.put("page", "share_page")
            data.put("from_page", "be_null")
        }
        // Page show and stay-time logs go only to the bound handler and are dropped when there is
        // none. Other non-blank types go to the handler first, and to EventLogger when it does not
        // return true. A blank type is not logged anywhere.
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
                        metricListConverted,
                        data,
                        toSlardar
                    )
                }
            }
        }

        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "app.reportMobsec", privilege = "public", sync = "SYNC")
    fun reportMobsec(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
        // Answers success without doing anything else.
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "requestPassport", privilege = "public", sync = "ASYNC")
    fun requestPassport(@BridgeParam(value = "url", required = false) url: String?,
                        @BridgeParam(value = "method", required = false) method: String?,
                        @BridgeParam(value = "params", required = false) params: JSONObject?,
                        @BridgeContext bridgeContext: IBridgeContext) {
        Logger.i("CommonJsBridgeEvent", "jsb call requestPassport, request url : $url")
        // The account service posts with the user's session, so only addresses on trusted hosts are taken.
        if (url == null || url.trim().isEmpty() || method == null || method.trim().isEmpty() || !WebUrlUtils.isUrlAuthorized(url)) {
            bridgeContext.callback(BridgeResult.createParamsErrorResult())
            return
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            bridgeContext.callback(BridgeResult.createErrorResult())
            return
        }

        // Every param value is turned into its text form, so 3 becomes "3", and null params give
        // an empty map. The page is answered only from the success callback passed to the account
        // service.
        val paramsHashMap = HashMap(JsonConvertUtils.jsonToMap(params)?.mapValues { it.value.toString() } ?: mapOf())
        ServiceLocator.loadFirst(IAccountService::class.java, "com/ss/android/service/account/IAccountService")
            .doCommonPostRequestUrl(
                url, paramsHashMap,
                { bridgeContext.callback(BridgeResult.createSuccessResult(it)) }
            )
    }

    @BridgeMethod(value = "app.resizePage", privilege = "public", sync = "ASYNC")
    fun resizePage(@BridgeParam(value = "height", required = true) height: Int,
                   @BridgeContext bridgeContext: IBridgeContext) {
        Logger.i("CommonJsBridgeEvent", "resizePage: $height")
        // The handler decides how the height is applied; success is answered either way.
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
        // Without a target page id, the web view's hashCode string becomes the tag, or the text
        // "null" when there is no web view.
        val finalPageId = if (targetPageId.isNullOrEmpty()) {
            bridgeContext.webView?.hashCode().toString()
        } else targetPageId

        // Besides the sync return, the page is called back with success when open_search_page
        // produces a result.
        handleBusinessEvent(
                business = business,
                data = data,
                bridgeContext = bridgeContext,
                pageTag = finalPageId,
                callback = { _, _ -> bridgeContext.callback(BridgeResult.createSuccessResult()) }
        )
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(value = "view.sendButtonEnable", privilege = "public", sync = "SYNC")
    fun sendButtonEnable(@BridgeParam(value = "enable", required = true) enable: Boolean,
                         @BridgeContext bridgeContext: IBridgeContext) {
        Logger.i("CommonJsBridgeEvent", "sendButtonEnable: $enable")
        // Forwarded to the bound handler; success is answered whether or not a handler exists.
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
        // Persisted in the shared preferences, unlike app.setMemoryItem, which keeps values only
        // in memory. The value is passed first and the key second.
        WebWrapperPrefs.saveStorageItem(value, key)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "view.setSolvedCardTitle", privilege = "public", sync = "SYNC")
    fun setTitle(
            @BridgeParam(value = "title", required = false) title: String?,
            @BridgeContext bridgeContext: IBridgeContext
    ):BridgeResult {
        Logger.i("CommonJsBridgeEvent", "jsb call setSolvedCardTitle $title")
        // Logs the title and answers success; nothing else changes.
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
        // A page outside a FragmentActivity is answered isConfirm false at once. Otherwise the
        // cancel and confirm buttons each get their own result callback bound to the page context.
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
                AlertDialogResultFalse(bridgeContext),
                confirmTitle,
                AlertDialogResultTrue(bridgeContext)
            )
        ).show(activity.supportFragmentManager, "")
    }

    @BridgeMethod(value = "view.showNavBar", privilege = "public", sync = "ASYNC")
    fun showNavBar(@BridgeParam(value = "type", required = false) type: Int,
                   @BridgeParam(value = "show", required = false) show: Boolean,
                   @BridgeContext bridgeContext: IBridgeContext) {
        // show is forwarded together with a fixed true. Success is answered whether or not a
        // handler exists.
        findBridgeHandler(bridgeContext)?.showNavBar(show, true)
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "app.submitEditedOcrText", privilege = "public", sync = "ASYNC")
    fun submitEditedOcrText(@BridgeParam(value = "ocrText", required = true) ocrText: String,
                            @BridgeParam(value = "questionId", required = true) questionId: String,
                            @BridgeContext bridgeContext: IBridgeContext) {

        Logger.d("CommonJsBridgeEvent", "jsb call submitEditedOcrText ocrText = $ocrText")
        // The page is answered only when the handler invokes the given lambda; with no handler it
        // is never answered.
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
        // The platform name is compared with the first element of each platform pair. A match asks
        // the account service for a token and answers with platform, app id and token. Any other
        // name answers "no this platform".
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
        // The log upload runs on the background dispatcher, and success is answered immediately,
        // before the upload finishes.
        GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
            uploadALog()
        }
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(value = "core.vibrate", privilege = "public", sync = "ASYNC")
    fun vibrate(@BridgeContext bridgeContext: IBridgeContext) {
        // Success is answered whether or not vibration was permitted.
        VibratorUtils.vibrateIfPermitted()
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    /**
     * Passes prefetch engine results on to one page. Each handler answers only while this instance
     * is still in eventQueue, and then removes it. So once a timeout or popWindow has removed it,
     * later results are silent.
     */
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

}
