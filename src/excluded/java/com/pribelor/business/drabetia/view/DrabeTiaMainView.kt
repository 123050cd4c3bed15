package com.pribelor.business.drabetia.view

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import databinding.FragmentDrabeTiaBinding

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.drabetia.debug.DrabeTiaLog
import com.pribelor.business.drabetia.manager.DrabeTiaWsManager
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventBridge
import com.ss.android.common_business.cross_platform.utils.ValueNotifier
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.mvi.ModelMVIView

import courseselection.CourseSelectionAction
import courseselection.UIState
import courseselection.UploadResult

import app.settings.SettingsManager
import spark.bridge.SparkServiceDelegate
import app.dispatch.UiEvent
import app.dispatch.ViewAction

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

class DrabeTiaMainView(
    binding: FragmentDrabeTiaBinding,
    private val lifecycleOwner: LifecycleOwner,
    reduce: (ViewAction) -> Unit,
    fragmentManager: () -> FragmentManager,
) : ModelMVIView.ViewBasedMVIView<UIState>(
    binding.root,
    reduce,
    fragmentManager
) {
    /**
     * lynxKitView is read when the callback runs, not when the gate is built. While it is null,
     * updates are dropped.
     */
    val jsonEventGate = ValueNotifier<JSONObject> {
        it?.let { data -> lynxKitView?.updateData(data) }
    }

    var lynxKitView: LynxPageView? = null

    init {
        val schemaOrUrl =
            LynxWidgetDelegate.getLynxUrl(SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().drabeTiaHome)
        val eventHandler = AsyncSendLocalEventBridge(
            object : AsyncBridgeMethod {
                override suspend fun handle(
                    context: IBridgeContext,
                    type: String,
                    data: String
                ): BridgeResult {
                    DrabeTiaLog.debug("DrabeTiaMainView", "handleAsyncLocalEvent type: $type, data: $data")
                    val result = when (type) {
                        "lang_study_upload_textbook" -> runCatching {
                            // Unparseable data falls back to an empty object, so optString yields
                            // empty IDs and the action is still dispatched.
                            JSONObject(data)
                        }.getOrDefault(JSONObject()).let {
                            val courseId = it.optString("selectedCourseId")
                            val deferred = CompletableDeferred<UploadResult>()
                            reduce(CourseSelectionAction.UploadTextbook(courseId, deferred))
                            // The bridge call suspends until the reducer completes the deferred.
                            // If it is never completed, the call waits until lifecycleScope is
                            // cancelled.
                            deferred.await()
                        }
                        "lang_study_retry" -> runCatching {
                            JSONObject(data)
                        }.getOrDefault(JSONObject()).run {
                            val courseId = optString("courseID")
                            val localId = optString("localID")
                            val taskId = optString("taskID")
                            val deferred = CompletableDeferred<UploadResult>()
                            reduce(CourseSelectionAction.Retry(courseId, localId, taskId, deferred))
                            deferred.await()
                        }
                        else -> return BridgeResult.createSuccessResult(JSONObject())
                    }

                    // Failed is reported to the page as "cancelled" and Pending as "busy". localID
                    // is set only on success and is JSON null otherwise.
                    val (status, localId) = when (result) {
                        is UploadResult.Success -> "success" to result.localId
                        UploadResult.Failed -> "cancelled" to null
                        UploadResult.Pending -> "busy" to null
                    }
                    return JSONObject().apply {
                        put("status", status)
                        put("localID", localId ?: JSONObject.NULL)
                    }.let { BridgeResult.createSuccessResult(it) }
                }
            },
            lifecycleOwner.lifecycleScope
        )
        val lynxLoaderResultCallback = DrabeTiaBridgeCallback(this)
        lynxKitView = SparkServiceDelegate.getLynxKitView(
            schemaOrUrl,
            lifecycleOwner.lifecycle,
            binding.root.context,
            JSONObject().toString(),
            eventHandler,
            null,
            lynxLoaderResultCallback
        ).apply {
            release()
        }
        lynxKitView?.view?.apply {
            // A view can have only one parent, so it is detached first. Otherwise addView would
            // throw IllegalStateException.
            if (parent != null) {
                (parent as? ViewGroup)?.removeView(this)
            }
            // Index 0 places the page behind any other children already in the container.
            binding.container.addView(
                this,
                0,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
        DrabeTiaWsManager.maybeStartWsClientInit(triggerSource = "main_tab_init")
    }

    override fun renderView(uiState: UIState) {
        uiState.courseSwitchState?.let {
            // Only non-null fields are written, so absent values reach the page as missing keys
            // rather than nulls.
            val payload = JSONObject().apply {
                put("type", it.type)
                it.courseType?.let { value -> put("courseType", value) }
                it.tabType?.let { value -> put("tabType", value) }
                it.courseID?.let { value -> put("courseID", value) }
                it.taskID?.let { value -> put("taskID", value) }
                it.localID?.let { value -> put("localID", value) }
                it.createStatus?.let { value -> put("createStatus", value) }
                it.errorType?.let { value -> put("errorType", value) }
            }
            DrabeTiaLog.debug("DrabeTiaMainView", "notifyPageRefresh data: $payload")
            // The first payload is stored as the gate's value. Later ones go straight to its
            // callback, which pushes them to lynxKitView.
            if (!jsonEventGate.hasValue) {
                jsonEventGate.value = payload
            } else {
                jsonEventGate.sender(payload)
            }
        }
    }

    override fun handleEffect(uiEvent: UiEvent) {
    }
}
