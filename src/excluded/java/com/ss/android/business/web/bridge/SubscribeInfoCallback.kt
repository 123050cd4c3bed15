/*
 * Answers a page's subscription query. It first reports the query's timing and outcome. It then
 * sends either a success result listing each subscription as JSON, or an error result with the
 * status, detail code and message.
 */
package com.ss.android.business.web.bridge

import logging.AppLogger
import app.core.base.pay.report.PayReporter
import app.core.base.toJson
import app.core.billing.store.api.callback.SubscriptionInfoListener
import app.core.billing.store.api.model.SubscriptionInfo
import app.core.page.activity.BaseActivity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONArray
import org.json.JSONObject

class SubscribeInfoCallback(private val bridgeContext: IBridgeContext, private val startTime: Long, private val subscribeList: List<String>) : SubscriptionInfoListener {
    override fun onResult(status: Int, errCode: Int, errMessage: String?, infoList: List<SubscriptionInfo>?) {
        PayReporter.reportQueryResult(bridgeContext.activity as? BaseActivity,
            System.currentTimeMillis() - startTime,
            status,
            errMessage,
            0,
            subscribeList,
            infoList?.map { it.productId },
            errCode)

        AppLogger.d("CommonJsBridgeEvent_Pay", "getSubscribeInfo code：$status detailCode: $errCode msg: $errMessage  cnt: ${infoList?.size}")
        // Success needs status 0 and at least one subscription. For example, status 0 with an
        // empty or null list takes the error branch and reports errCode 0.
        if (status == 0 && infoList != null && infoList.isNotEmpty()) {
            val infoJsonArray = JSONArray()
            infoList.forEach { info ->
                infoJsonArray.put(toJson(info))
            }
            val result = JSONObject()
            // Status is sent here as the string "0", while the error branch sends numbers.
            result.put("status", "0")
            result.put("infoList", infoJsonArray)
            bridgeContext.callback(BridgeResult.createSuccessResult(result))
        } else {
            val result = JSONObject()
            result.put("errCode", status)
            result.put("errDetailCode", errCode)
            result.put("errMessage", errMessage)
            bridgeContext.callback(BridgeResult.createErrorResult("", result))
        }
    }
}
