/*
 * Uploads a file through the view model on the IO dispatcher, turning any exception into null, and
 * saves a successful result as JSON in the draft unless isUploadCancelled was set during the
 * upload.
 */
package com.ss.android.business.community.post

import com.ss.android.service.model.TosImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.app.core.utils.common.GsonUtils

suspend fun PostQuestionActivity.upTosImageAsync(file: String?): TosImage? {
    var uploadImage: TosImage? = null
    isUploadCancelled = false
    file ?: return uploadImage
    withContext(Dispatchers.IO) {
        uploadImage = try {
            postViewModel.uploadImage(file)
        } catch (e: Exception) {
            null
        }
    }
    if (!isUploadCancelled) {
        uploadImage?.also {
            curDraft.uploadedImage = GsonUtils.toJson(it)
            saveDraft()
        }
    }
    return uploadImage
}
