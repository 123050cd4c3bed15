package com.ss.android.common_business.cross_platform.adapter.jsb

import spark.bridge.businessPageId
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import app.cymemex.CyroTorServiceProxy
import kotlinx.coroutines.launch
import photo.question.PhotoCropState

/**
 * Runs off the bridge thread after fileSelect posts it. It replies to the bridge once, and any
 * photo result arrives later as app.fileSelectEvent.
 */
class RealTutorPhotoTask(
    val owner: EhiSparkCommonSingleJsb,
    val bridgeContext: IBridgeContext,
) : Runnable {

    override fun run() {
        val fileUploadBridge = owner.adapter.currentUploadBridge()

        if (fileUploadBridge == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("Real Tutor photo container unavailable"))
            return
        }

        val activity = bridgeContext.activity
        val pageId = activity?.businessPageId
        // A request is refused if the bridge is closed, the activity is gone, or a different page
        // already holds pendingPageId.
        if (fileUploadBridge.closed || activity == null || activity.isFinishing || activity.isDestroyed || pageId == null || fileUploadBridge.pendingName != null && fileUploadBridge.pendingName != pageId) {
            bridgeContext.callback(BridgeResult.createErrorResult("Real Tutor photo host unavailable"))
            return
        }

        // Success is sent before the active-job check. A second tap while a job runs is
        // acknowledged but starts nothing.
        bridgeContext.callback(BridgeResult.createSuccessResult())

        if (fileUploadBridge.job?.isActive == true) return

        fileUploadBridge.pendingName = pageId

        // 仅注册一次众包确认回调；确认后关闭当前会话并启动首页众包
        if (fileUploadBridge.closeable == null) {
            // The confirmation observer is registered only once per bridge. It acts only while the
            // session, the pending page and the activity's page still match.
            fileUploadBridge.closeable = CyroTorServiceProxy.instance.observeCymemexConfirmation(pageId) {
                // 会话已关闭或页面不匹配时丢弃本次回调
                val finalResource = fileUploadBridge.resource ?: return@observeCymemexConfirmation
                val finalCapturePhotoListener = finalResource.getListener()

                if (!fileUploadBridge.closed && finalCapturePhotoListener != null && finalCapturePhotoListener.pageId == fileUploadBridge.pendingName && activity.businessPageId == pageId) {
                    // The session is closed and cleared, so the next request creates a new one.
                    finalResource.close()
                    fileUploadBridge.resource = null

                    CyroTorServiceProxy.instance.startHomeCymemex(
                        activity,
                        finalCapturePhotoListener,
                        it
                    )
                }
            }
        }
        // An existing session is reused. A new one is stored only when creation succeeds.
        val cymemexResource =
            fileUploadBridge.resource ?: (CyroTorServiceProxy.instance.createCymemexMediaSession(activity, pageId)
                ?.also { fileUploadBridge.resource = it })

        // Without a session the page still receives app.fileSelectEvent, carrying the Idle state.
        if (cymemexResource == null) {
            fileUploadBridge.sendEvent.invoke(
                "app.fileSelectEvent",
                FileUploadBridge.UploadResultConverter.uploadResultToJson(PhotoCropState.Idle),
            )
            return
        }

        fileUploadBridge.job = fileUploadBridge.scope.launch {
            // A null result sends nothing.
            val result = cymemexResource.fetchResult() ?: return@launch

            // The result is dropped if, meanwhile, the bridge closed, the session was replaced, or
            // the activity's page changed.
            if (!fileUploadBridge.closed && fileUploadBridge.resource === cymemexResource && activity.businessPageId == pageId) {
                fileUploadBridge.sendEvent.invoke(
                    "app.fileSelectEvent",
                    FileUploadBridge.UploadResultConverter.uploadResultToJson(result),
                )
            }
        }
    }
}
