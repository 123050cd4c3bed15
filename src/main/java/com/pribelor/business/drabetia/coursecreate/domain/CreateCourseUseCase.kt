/*
 * Builds a ugcGenerate request from the course id, retry task id and image URIs. It sends the
 * request through ServerRequester on the IO dispatcher and returns its GMResult as is.
 */
package com.pribelor.business.drabetia.coursecreate.domain

import com.melsatro.teltenex.api.v1.TelteNexUgc.UgcGenerateReq
import com.melsatro.teltenex.api.v1.TelteNexUgc.UgcGenerateResp
import com.welsato.h.comm_base.proto.PB_Base.BaseReq
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.RequestError
import com.ss.android.common.utility.requester.ServerRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 创建课程用例，调用 ugcGenerate 接口
 *
 * @param courseId 课程ID，可选
 * @param retryTaskId 重试任务ID，可选
 * @param imageUris 图片URI列表
 */
class CreateCourseUseCase(
    private val courseId: String?,
    private val retryTaskId: String?,
    private val imageUris: List<String>
) {
    suspend fun execute(): GMResult<UgcGenerateResp, RequestError> {
        val req = UgcGenerateReq().apply {
            baseReq = BaseReq()
            // Image URIs and the course id stay unset only when a retry id is given with no course
            // id and no images. For example, retryTaskId "t", courseId null and an empty list send
            // just baseReq and retryTaskId.
            if (this@CreateCourseUseCase.retryTaskId == null || this@CreateCourseUseCase.courseId != null || this@CreateCourseUseCase.imageUris.isNotEmpty()) {
                imageUris = this@CreateCourseUseCase.imageUris
                this.courseId = this@CreateCourseUseCase.courseId
            }
            this.retryTaskId = this@CreateCourseUseCase.retryTaskId
        }
        return withContext(Dispatchers.IO) {
            ServerRequester.ugcGenerate(req)
        }
    }
}
