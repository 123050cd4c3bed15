package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.imagepicker.CameraDevice
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.ss.common.imageupload.UploadImageScene
import org.json.JSONObject
import java.io.File
import kotlinx.coroutines.GlobalScope

suspend fun imagePickerHandleImage(
    bridgeContext: IBridgeContext,
    type: ImageSource
) {
    // Without an activity, nothing is picked and no callback is sent.
    bridgeContext.getActivity()?.let { context ->
        val res = ImagePickerPlugin.pickImageV2(
            activity = context,
            source = type,
            device = CameraDevice.REAR,
            shouldCompress = true,
        )
        // Only the first picked image is uploaded.
        val path = res.map { it.path }[0]
        GlobalLoadingHelper.showLoading(context)
        val tos = CommonJsbEvent.uploadPhoto(path, UploadImageScene.FEEDBACK)
        GlobalLoadingHelper.cancelLoading()
        // The page gets the upload result before any local cleanup starts.
        bridgeContext.callback(
            BridgeResult.createSuccessResult(
                JSONObject().apply {
                    put("tos", tos)
                }
            )
        )
        // Only camera shots are deleted, since album picks are the user's own files.
        if (type == ImageSource.camera) {
            // remove the captured photo and its compressed copy
            GlobalScope.launchCoroutine(ThreadManager.ioDispatcher()) {
                val file = File(path)
                if (file.exists() && file.isFile) {
                    val name = file.nameWithoutExtension
                    // The compressed copy sits beside the original, e.g. "/dir/IMG_1.jpg" pairs
                    // with "/dir/IMG_1_compressed.png".
                    File(file.parent, "${name}_compressed.png").let {
                        file.delete()
                        if (it.exists() && it.isFile) {
                            it.delete()
                        }
                    }
                }
            }
        }
    }
}
