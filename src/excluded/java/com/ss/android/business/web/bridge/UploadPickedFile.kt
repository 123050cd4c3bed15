/*
 * Starts an upload of a picked file and reports the result through the bridge context. The type
 * picks the default upload scene.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.common.imageupload.UploadImageScene

/**
 * 上传选取的文件
 */
suspend fun uploadPickedFile(
    type: Int,
    path: String,
    uploadScene: UploadImageScene?,
    bridgeContext: IBridgeContext,
) {
    // Type 0 defaults to NORMAL_UPLOAD_IMAGE and type 1 to UPLOAD_FILE. A scene passed in
    // overrides the default, and any other type uploads nothing.
    if (type == 0) {
        CommonJsbEvent.uploadImageAndCallback(
            path,
            uploadScene ?: UploadImageScene.NORMAL_UPLOAD_IMAGE,
            bridgeContext,
        )
    } else if (type == 1) {
        CommonJsbEvent.uploadImageAndCallback(
            path,
            uploadScene ?: UploadImageScene.UPLOAD_FILE,
            bridgeContext,
        )
    }
}
