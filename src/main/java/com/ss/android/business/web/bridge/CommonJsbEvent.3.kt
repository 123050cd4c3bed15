package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bridgehandler.BridgeEventHandler
import bridgelistener.BridgeEventListener
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.model.Result2
import com.ss.common.imagepicker.GetFileResult
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.ss.common.imagepicker.createFileResult
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.withContext
import org.json.JSONObject

// JS bridge events: picks files, images and camera results and reports them back
// through the callback.
@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {
    @JvmField
    var currentBridgeContext: IBridgeContext? = null
    @JvmField
    var job: f2_2? = null
    @JvmField
    val scope = MainScope()
    /**
     * Handlers are held weakly, so registration alone does not keep a handler reachable.
     */
    @JvmField
    val eventHandlers: MutableMap<String, MutableList<WeakReference<BridgeEventHandler>>> = LinkedHashMap()
    @JvmField
    val eventNames: MutableSet<String> = LinkedHashSet()
    @JvmField
    val eventListeners: MutableMap<String, MutableList<BridgeEventListener>> = LinkedHashMap()

    @JvmStatic
    fun fileSelectCommon(
        bridgeContext: IBridgeContext,
        jsonObject: JSONObject?, type: Int,
        fileCount: Int, callback: (String, JSONObject) -> Unit
    ) {
        // With no activity, neither the bridge result nor any file event is sent.
        val activity = bridgeContext.getActivity() ?: return
        val startSelectTime = System.currentTimeMillis()
        val map = GsonUtils.jsonToMap(
            jsonObject.toString()
        )
        // Only type 3 uses questionId, forwarded as "question_id" tracking extra.
        val questionId = map["questionId"] as String?
        when (type) {
            // GlobalScope ties the pick to no lifecycle, so leaving the page does not cancel it.
            // Items reach JS only through the listener, which shares the IntRef starting at -1.
            // This block only tracks the outcome.
            0 -> // 浏览相册
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val ref = Ref.IntRef()
                ref.element = -1
                val listener = ImagePickerCallback(ref, activity, fileCount, startSelectTime, callback, type)
                val result = ImagePickerPlugin.pickImage( // 使用ImagePicker的图片选择能力
                    activity, ImageSource.gm_gallery,
                    true, true, fileCount, listener = listener
                )
                if (result.isNullOrEmpty()) {
                    // Gallery tracking uses 0 for an empty result and 1 for a non-empty one, the
                    // reverse of the 1-for-nothing and 0-for-delivered codes passed to
                    // trackFileSelect.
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

            1 -> //  相机拍照
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val result = ImagePickerPlugin.pickImage( // 使用ImagePicker的图片选择能力
                    activity, ImageSource.gm_camera, false,
                    false, 0, listener = null
                )
                if (result.isNullOrEmpty()) {
                    // A cancelled or empty camera shot is tracked as status 1, and no event is
                    // sent to JS.
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        1, null
                    )
                } else {
                    // onPickedPath runs on the IO dispatcher so file handling stays off the main
                    // thread.
                    withContext(Dispatchers.IO) {
                        onPickedPath(result, type, startSelectTime, callback)
                    }
                }
            }
            )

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
                    // The document picker sends a null message, while the type 4 picker sends
                    // "success".
                    val json = toUploadItemJson(result, 1, null)
                    callback("app.fileSelectEvent", json)
                    JsbFileStabilityTracker.trackFileSelect(
                        type, System.currentTimeMillis() - startSelectTime,
                        0, null
                    )
                }
            }
            )

            // The event always carries resultCode 0 and "success", even when no photo was taken
            // and the items list is empty.
            3 -> // 相机拍照（多张）
                GlobalScope.safeLaunch(Dispatchers.Main, block = {
                val results = ImagePickerPlugin.pickImageV2(// 使用ImagePicker的图片选择能力
                    activity, ImageSource.gm_camera,
                    needUploadImage = false, maxCount = fileCount,
                    businessKey = "source_photo_take_page",
                    trackExtra = mapOf("question_id" to questionId)
                )
                val fileList = results.map { result -> result.path }
                val fileItems = fileList.map { path ->
                    createFileResult(path, type = "image/jpeg")
                }
                val resultJson = buildUploadItemsJson(
                    resultCode = 0,
                    message = "success",
                    items = fileItems
                )

                callback("app.fileSelectEvent", resultJson)
            }
            )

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

            5 -> {
                val fragmentActivity = activity as? FragmentActivity
                when {
                    // lifecycleScope cancels the work when the activity is destroyed, so it is
                    // used only while the activity is alive.
                    fragmentActivity != null && isActivityAlive(fragmentActivity) -> {
                        fragmentActivity.lifecycleScope.safeLaunch(Dispatchers.Main, block = {
                            val result = handleGauthCameraFileSelect(fragmentActivity, fileCount)
                            sendCameraTerminalResult(callback, result, startSelectTime)
                        })
                    }

                    else -> {
                        // An unusable activity still yields a terminal error event, so JS is not
                        // left waiting.
                        scope.safeLaunch(Dispatchers.Main, block = {
                            val result: Result2<List<GetFileResult>, Throwable> = Result2.Err(
                                IllegalStateException("gauth camera activity is unavailable")
                            )
                            sendCameraTerminalResult(callback, result, startSelectTime)
                        })
                    }
                }
            }
        }
        // Reports success to the bridge right away, before any picker finishes and for any type,
        // including unmatched ones; picked files reach JS later through callback as
        // "app.fileSelectEvent".
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

}
