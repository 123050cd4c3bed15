package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResult
import java.io.File
import org.json.JSONObject

/**
 * Uploads a file the page names (app.fileUpload) through the app's image uploader.
 */
class ImageUploadServiceImpl {

    /** The upload's result, or null when it failed; a scene the page did not name uploads as OTHER. */
    suspend fun uploadImagePhotoFile(file: File, scene: UploadImageScene?): UploadResult? =
        EhiImageUploader.uploadImage(file.path, CompressMode.COMPRESS_BY_SIZE, scene ?: UploadImageScene.OTHER)
            .takeIf { it.isSuccess }
}

/** What the page gets for an uploaded image: its storage key. */
fun UploadResult.trans(): String = tosKey

/** This object as the bridge call's success result. */
fun JSONObject.successCallback(): BridgeResult = BridgeResult.createSuccessResult(this)
