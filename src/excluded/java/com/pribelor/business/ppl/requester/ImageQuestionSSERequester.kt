package com.pribelor.business.ppl.requester

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.welsato.h.solve_event.proto.SOLVE_EVENT.RealTutorParams
import com.ss.common.imageupload.ImageCompressUtils
import photo.question.QuestionUploadParams

/**
 * <pre>
 * <b>description：</b> 拍照搜题 SSE 请求
 * <p>
 * </p>
 */
class ImageQuestionSSERequester constructor(
    val imageBase64: String? = null,
    val images: List<Image>? = null,
    val text: String? = null,
    val presetQuestionKey: String? = null,
    questionRequesterID: String,
    requestParams: QuestionUploadParams? = null,
    val tutorHistoryTab: Boolean = false // 是否是历史记录tab
) : QuestionSSERequester(questionRequesterID, requestParams) {

    val requesterName: String = "PPLSSERequester"

    override fun getRequestType(): String {
        // Text wins over images. For example, text with three images gives "query". Without text,
        // more than one image gives "multi", and one, none or a null list gives "single".
        return if (text != null) "query" else if ((images?.size ?: 0) > 1) {
            "multi"
        } else {
            "single"
        }
    }

    override fun buildRequestUrl(): String {
        return "/ehi/question/streaming/query_v2"
    }

    override fun buildRequestBody(): Any {
        val clientQueryInfo = QueryV2Req()
        // Only the first element of the pair returned by encodeImageToBase64 is sent.
        clientQueryInfo.imageBase64 =
            ImageCompressUtils.encodeImageToBase64(imageBase64, ImageCompressUtils.Image2Base64Scene.QUERY_V2).first
        clientQueryInfo.images = images
        clientQueryInfo.text = text
        clientQueryInfo.presetQuestionKey = presetQuestionKey
        clientQueryInfo.requestID = requesterID
        val metrics = ClientMetrics()
        metrics.reqTimestampMs = System.currentTimeMillis()
        metrics.retryTimes = requestCount
        // lastSyncTime is written only while it is negative, so firstReqTimestampMs stays the same
        // across rebuilds and retries while reqTimestampMs changes on each build.
        if (lastSyncTime < 0L) {
            lastSyncTime = System.currentTimeMillis()
        }
        metrics.firstReqTimestampMs = lastSyncTime
        clientQueryInfo.metrics = metrics
        // 构建请求体
        return clientQueryInfo
    }

    override fun prepareRequest() {}

    override fun getLogTag(): String = requesterName

    override fun createQueryRequest(questionID: String?): QueryV2Req {
        return super.createQueryRequest(questionID)
    }

    /**
     * realTutorParams is attached only for the history tab. Otherwise the request is exactly what
     * the base class builds.
     */
    override fun buildQueryRequest(questionID: String?): QueryV2Req {
        val queryV2Req = super.buildQueryRequest(questionID)
        if (tutorHistoryTab) {
            queryV2Req.realTutorParams = RealTutorParams().apply {
                this.tutorHistoryTab = true
            }
            return queryV2Req
        }
        return queryV2Req
    }
}
