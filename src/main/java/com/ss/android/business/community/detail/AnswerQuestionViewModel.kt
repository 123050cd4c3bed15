/*
 * Handles posting an answer to a question, with an optional image. uploadImage sends a local file
 * to the image uploader, compressing by quality. It returns a TosImage on success and null on
 * failure. postAnswer takes that optional TosImage along with the text and sends a create-comment
 * request on the IO dispatcher.
 */
package com.ss.android.business.community.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommentImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CreateCommentReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CreateCommentResp
import com.ss.android.service.model.TosImage
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnswerQuestionViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()

    /**
     * The blocking createCommentSync call is moved to Dispatchers.IO. The question id is sent as
     * the post id, and the response is returned unchanged.
     */
    suspend fun postAnswer(questionId: Long, image: TosImage?, text: String) : CreateCommentResp {
        return withContext(Dispatchers.IO) {
            val createCommentReq = CreateCommentReq()
            createCommentReq.postID = questionId
            createCommentReq.commentText = text
            // With a null image the request carries no image list. Otherwise it carries a
            // single-element list built from the tos key and the pixel size.
            image?.let {
                val commentImage = CommentImage()
                commentImage.webUri = it.tosKey
                commentImage.width = it.imageWidth
                commentImage.height = it.imageHeight
                createCommentReq.commentImgList = arrayListOf(commentImage)
            }
            Pb_I_Service.createCommentSync(createCommentReq)
        }
    }

    suspend fun uploadImage(path: String): TosImage? {
        val uploadData = EhiImageUploader.uploadImage(path, CompressMode.COMPRESS_BY_QUALITY, UploadImageScene.NORMAL_UPLOAD_IMAGE)
        // A failed upload gives null, so callers cannot see why it failed.
        if (uploadData.isSuccess) {
            return TosImage(uploadData.tosKey, uploadData.width, uploadData.height)
        }
        return null
    }
}
