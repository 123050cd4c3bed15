package com.pribelor.business.ppl.requester

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.utils.UniqueIdGenerator

/**
 * seo 网页链接解题的 SSE 请求
 */
class SeoSseRequester(
    val sourceLink: String,
    val scene: Int
) :
    QuestionSSERequester(questionRequesterID = UniqueIdGenerator.generateUniqueId()) {
    override fun getLogTag() = "SeoSSERequester"
    override fun prepareRequest() {}

    override fun buildRequestUrl(): String {
        return "/ehi/question/streaming/weblink_solve"
    }

    override fun getRequestType(): String {
        return "seo"
    }

    override fun buildRequestBody(): Any {
        return SOLVE_EVENT.WeblinkSolveReq().also {
            it.requestID = requesterID
            it.sourceLink = sourceLink
            it.scene = scene

            // 客户端 metrics 信息注入
            it.metrics = PB_EHI_COMMON.ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = requestCount
                // Set only while still negative, so firstReqTimestampMs keeps the first request's
                // time across retries, while retryTimes follows requestCount.
                if (lastSyncTime < 0) {
                    lastSyncTime = System.currentTimeMillis()
                }
                firstReqTimestampMs = lastSyncTime
            }
        }
    }
}
