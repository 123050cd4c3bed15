package com.ss.android.business.crop

import android.os.Bundle
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadResult
import com.ss.commonbusiness.context.BaseActivity

/** The crop pages' upload of a cropped photo. */
object PhotoCropProcess {
    /** Uploads the crop at [path] for [scene]; [extras] are the page's, whose "traceId" names the upload. */
    suspend fun cropPhotoUpload(
        path: String,
        scene: UploadImageScene,
        source: String,
        page: String,
        fromPage: String,
        activity: BaseActivity,
        extras: Bundle
    ): UploadResult = EhiImageUploader.uploadImage(
        path, CompressMode.COMPRESS_BY_QUALITY, scene, extras.getString("traceId"),
        page = page.ifEmpty { activity.currentPageInfo?.pageName.orEmpty() },
        fromPage = fromPage.ifEmpty { activity.fromPageInfo?.pageName.orEmpty() }
    )
}
