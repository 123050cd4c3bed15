package com.ss.android.business.web.bridge

import app.lifecycle3.ActivityStackManager
import android.annotation.SuppressLint
import android.app.Activity
import bridgeevent.BridgeEventHandler
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.toStringValue
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.share.ShareManger
import com.ss.android.share.SharePanelSource
import com.ss.android.share.base.impl.manager.ShareSdkManager
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import com.ss.common.imagepicker.ImagePickerException
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.ImagePickerError
import com.ss.common.imageupload.UploadImageScene
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.f2_2
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import sharetarget.ShareChannelTarget
import sparkservice.CommonSparkServiceDelegate
import java.io.File
import java.lang.ref.WeakReference

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {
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
    private var bridgeContext: IBridgeContext? = null

    private var exitCallback: (() -> Unit)? = null

    private var intCallback: ((Int) -> Unit)? = null

    private var coroutineJob: f2_2? = null

    private val scope = MainScope()

    private val handlerMap = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()

    private val eventQueue = mutableListOf<PrefetchBridgeCallback>()

    private val registeredEvents: MutableSet<String> = mutableSetOf()

    @BridgeMethod(privilege = "public", sync = "SYNC", value = ACTION_TOAST)
    fun showToast(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "content", required = false) content: String?,
        @BridgeParam(value = "type", required = false) type: String,
        @BridgeParam(value = "isCrossPage", required = false) isPending: Boolean

    ): BridgeResult {
        var newType = type
        // 只取"."之前的部分
        if (type.contains(".")) {
            // Only the part before the first dot is kept as the type, so "2.0" becomes "2". A type
            // with no dot is used whole.
            newType = type.substring(0, type.indexOf("."))
        }
        Logger2.i("CommonJsBridgeEvent", "jsb call toast, isPending: $isPending")
        // Null, empty or whitespace-only content is a params error, and nothing is shown.
        if(content == null || content.trim().isEmpty()){
            Logger2.i("CommonJsBridgeEvent", "jsb call toast, title empty")
            return BridgeResult.createParamsErrorResult()
        }else if(isPending) {// 需要跨页的toast
            // Cross-page toasts map "1" to NAVIGATE and "2" to POSITIVE. Any other type, including
            // an empty one, maps to COMMON.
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
                ShowToastCallback(
                    bridgeContext,
                    newType,
                    content
                )
            )
        }
        // Success is returned once the toast is queued or posted, before it is displayed.
        return BridgeResult.createSuccessResult()
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = ACTION_UNREGISTER_EVENT)
    fun unregisterEvent(
        @BridgeParam(value = "key", required = true) key: String,
        @BridgeContext bridgeContext: IBridgeContext,
    ) {
        val manager =
            WebConfig.stringMap
        val listManager = WebConfig.listMap
        // The webView hash code keys the per-page list. Every context with a null webView shares
        // the key "0".
        val mapNewName: String = (bridgeContext.webView?.hashCode() ?: 0).toString()
        // An unknown page key is a no-op, and success is still reported.
        if (listManager.containsKey(mapNewName)) {
            val list = listManager[mapNewName]
            list?.remove(key)
        }
        Logger2.i("CommonJsBridgeEvent", "unregisterEvent: $key ")
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = ACTION_USE_CAMERA)
    fun useCamera(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam(value = "content", required = false) title: String,
    ) {
        Logger2.i("CommonJsBridgeEvent", "jsb call useCamera")
        // Without a top activity, the call fails as a params error and no job starts.
        val context = ActivityStackManager.getTopActivity() ?: run {
            bridgeContext.callback(BridgeResult.createParamsErrorResult())
            return
        }
        coroutineJob?.h(null)
        // Only the latest camera request stays held in coroutineJob.
        coroutineJob = scope.launch(
            Dispatchers.Main,
            UseCameraStart(bridgeContext),
            UseCameraBody(bridgeContext)
        )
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
        // length() gives 0 for a missing file, so the tracked size can be 0 instead of failing
        // here.
        val fileSize = file.length()
        val pageName = TrackContextStack.getCurrent()?.currentPageInfo?.pageName.orEmpty()
        try {
            val tosKey: String?
            tosKey = uploadPhoto(realFilePath, scene)
            // A null or empty key is tracked as errorType 1 and answered as an error, without
            // throwing.
            if (tosKey.isNullOrEmpty()) {
                JsbFileStabilityTracker.trackFileUploadWithDefaults(
                    scene = scene,
                    errorType = 1, // 上传结果为空
                    costTime = System.currentTimeMillis() - uploadStartMs,
                    errorMessage = "tos is empty",
                    pageName = pageName,
                    fileSize = fileSize
                )
                bridgeContext.callback(BridgeResult.createErrorResult())
            } else {
                JsbFileStabilityTracker.trackFileUploadWithDefaults(
                    scene = scene,
                    errorType = 0,
                    costTime = System.currentTimeMillis() - uploadStartMs,
                    pageName = pageName,
                    fileSize = fileSize
                )
                bridgeContext.callback(
                    BridgeResult.createSuccessResult(JSONObject().apply {
                        // "url" carries the upload key, and status 0 marks success.
                        put("url", tosKey)
                        put("status", 0)
                        put("fileName", file.name)
                    })
                )
            }
        } catch (e: Exception) {
            // Only an ImagePickerException carries a code and message. Any other exception is
            // tracked with reason "0" and an empty message.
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

    private suspend fun uploadPhoto(
        filePath: String,
        scene: UploadImageScene,
    ): String? {
        // 上传图片
        val result =
            EhiImageUploader.instance.uploadImage(
                path = filePath,
                compressMode = CompressMode.COMPRESS_BY_SIZE,
                scene = scene
            )
        // Only success returns a key, which may still be null. Every failure throws, so the
        // caller's catch tracks it.
        if (result.isSuccess()) {
            return result.resultMap["tos_key"]?.toStringValue(null)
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
        // Both failure paths answer through createErrorResult, with the reason in "status": -1 for
        // a blank channel, -2 for an unresolvable channel.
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

        if (channel.isNullOrBlank()) {
            onCallback(-1)
            return
        }
        val icon =
            SharePanelSource.getHomepageSceneId()
                .let { ShareSdkManager.Holder.instance.getPanelItems(it) }

        val shareTarget = ShareChannelTarget.fromChannel(channel, kotlin.collections.w_2.b(icon))

        // The channel did not resolve against the homepage panel items, so no panel is opened.
        if (shareTarget == null) {
            onCallback(-2)
            return
        }

        ShareManger.createChannelSharePanel(
            channel = channel,
            title = modalTitle,
            content = content,
            imageUrl = imageUri,
            linkUrl = linkUrl,
            eventParams = buildLogParams(eventParams),
            scene = ShareManger.ShareScene.Normal,
            onActivityAction = null
        )

        // Success means panel creation was requested, not that anything was shared.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }



    fun bindBridgeHandler(handler: BridgeEventHandler, eventName: String?) {
        // A null event name binds nothing.
        eventName ?: return
        // Handlers are held weakly, so binding does not keep them alive. Binding the same handler
        // twice stores it twice.
        val handlers = handlerMap[eventName] ?: mutableListOf()
        handlers.add(WeakReference(handler))
        handlerMap[eventName] = handlers
        // handlerMap.size counts event names, not handlers.
        Logger2.i(
            "CommonJsBridgeEvent",
            "bindBridgeHandler, current handler size is ${handlerMap.size}, listSize=${handlers.size}"
        )
    }

    private fun resolvePendingCallback(result: String?) {
        val data = try {
            JSONObject(result)
        } catch (ignore: Throwable) {
            null
        }
        // The stored context answers only once and is then cleared, so later calls do nothing
        // until a new context is stored. A null or malformed result still reports success, with
        // null data.
        bridgeContext?.callback(BridgeResult.createSuccessResult(data))
        // release the bridge context
        bridgeContext = null
    }

    private fun finishPageByName(pageId: String?): Boolean {
        val stacks: Array<Activity> = ActivityStackManager.getActivities()
        // With a null pageId, this also matches any activity that is not a BaseActivity or has a
        // null pageTitle. Among matches, the last one in the array wins.
        val activity = stacks.findLast {
            (it as? BaseActivity)?.pageTitle == pageId
        }
        // A null activity is passed through as is. Popups are closed only when a match exists.
        val success = ActivityStackManager.finishActivitiesAbove(activity)
        if (activity != null) {
            CommonSparkServiceDelegate.instance.closeAllSparkPopupInActivity(activity)
        }
        return success
    }

    private fun confirmDialogResult(
        bridgeContext: IBridgeContext,
        dialog: GDialog?,
        result: Boolean,
    ) {
        // JS is answered before the dismiss animation starts. With a null dialog, only the
        // callback runs.
        bridgeContext.callback(BridgeResult.createSuccessResult(
            JSONObject().apply {
                put("isConfirm", result)
            }
        ))
        dialog?.animateDismiss()
    }

}
