/*
 * Builds the request body for a streaming question query from optional text, a preset question key
 * and request metadata. It extends QuestionSSERequester, whose questionRequesterID, retryCount and
 * lastRequestId fill the request id and the ClientMetrics. Both the pre-query hook and the
 * request-state hook are empty here.
 */
package com.pribelor.business.fullpage.requester

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryV2Req
import com.ss.common.imageupload.ImageCompressUtils

class PplsseRequester(
    private val text: String?,
    private val presetQuestionKey: String?,
    questionRequesterID: String,
) : QuestionSSERequester(questionRequesterID, null) {
    private val imageData: String? = null
    private val images: List<Image>? = null

    override fun onBeforeQuery() {

    }

    /**
     * The tag is "query" whenever text is present. Without text it is "multi" for more than one
     * image and "single" for none or one.
     */
    override val tag: String get() {
        return if (text != null) {
            "query"
        } else {
            if ((images?.size ?: 0) > 1) "multi" else "single"
        }
    }

    override fun prepareRequestState() {

    }

    override fun buildRequestBody(): Any {
        return QueryV2Req().apply {
            // Only the first element of the pair returned by the encoder is used as the base64
            // image.
            imageBase64 = ImageCompressUtils.encodeImageToBase64(
                imageData,
                ImageCompressUtils.Image2Base64Scene.QUERY_V2
            ).first
            this.images = this@PplsseRequester.images
            text = this@PplsseRequester.text
            this.presetQuestionKey = this@PplsseRequester.presetQuestionKey
            requestID = this@PplsseRequester.questionRequesterID
            metrics = ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = this@PplsseRequester.retryCount
                // lastRequestId is set only while it is negative. Later builds on the same
                // requester therefore reuse the first timestamp as firstReqTimestampMs, while
                // reqTimestampMs changes on each build.
                if (lastRequestId < 0) {
                    lastRequestId = System.currentTimeMillis()
                }
                firstReqTimestampMs = this@PplsseRequester.lastRequestId
            }
        }
    }

    override fun getLogTag(): String = "PPLSSERequester"
}
