/*
 * Submits a question post. It first checks a minimum text length unless an image is attached, then
 * shows the posting state and a loading dialog. It waits for the pending image upload and retries
 * it once on IO if it returned nothing. For image posts it runs question detection, stores the
 * uploaded image on the image source and prefetches its full URL into Fresco's bitmap cache.
 * Finally it hands submitPost to the task runner.
 */
package com.ss.android.business.community.post

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.service.model.TosImage
import com.ss.android.service.takephoto.QuestionDetectResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import lib.app.core.business.community.R
import lib.app.core.utils.common.keyboard.KeyboardUtils
import lib.app.core.widget.toast.ToastHelper
import support.task.TaskRunner

suspend fun PostQuestionActivity.postQuestion() {
    coroutineScope {
        val minSize = CommunitySettings.getPostSizeMinLimit()
        // For example, with a minimum of 10, a 5-character post without an image stops here with a
        // toast.
        if (postEdit.getContentLength() < minSize && !imageSource.hasImage) {
            ToastHelper.with(this@postQuestion)
                .show(resources.getString(R.string.community_no_less_than_words, minSize))
            return@coroutineScope
        }

        KeyboardUtils.hideKeyboard(this@postQuestion)
        setPostingState(true)
        // Starts as the existing questionId, so detection below only fills it in when none was
        // set.
        var passFlag = questionId

        // 显示loading dialog
        showLoadingDialog(true)
        // 上传图片到tos上
        var image: TosImage? = imageUploadTask?.await()
        // Upload task finished without a result although an image is attached: retry it
        if (imageSource.hasImage && image == null && imageUploadTask != null) {
            image = withContext(Dispatchers.IO) {
                upTosImageAsync(postQuestionImage.path)
            }
            // A second failed upload resets the posting state and returns without submitting.
            if (image == null) {
                showToast(R.string.ui_standard_network_exception)
                stopUploadImage()
                setPostingState(false)
                return@coroutineScope
            }
        }

        if (imageSource.hasImage) {
            val def = async(Dispatchers.IO) { detectQuestion() }
            val detectResult: QuestionDetectResult = def.await()
            if (passFlag == null) {
                // For example, a passing detection gives "1", which is also stored in questionId
                // so later calls reuse it.
                passFlag = if (detectResult.pass) "1" else "0"
                if (questionId == null) {
                    questionId = passFlag
                }
            }
        }

        if (image != null) {
            imageSource.isLocal = false
            imageSource.tosImage = image
        }
        imageSource.tosImage?.apply {
            fullUrl?.also {
                Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(it), null)
            }
        }

        // If there is no visibility view, the post is treated as not private.
        val isPrivate = visibilityStatusView?.isPrivate ?: false
        TaskRunner.run(taskOwner()) {
            submitPost(passFlag, isPrivate)
        }
    }
}
