/*
 * Receives the result of a subscription product price query and answers the pending JS bridge
 * call. It first reports the timing, codes and requested versus returned product ids to a monitor.
 * It then builds either a success payload listing each product's prices or an error payload
 * carrying the codes and message. Each invocation hands exactly one of these to the bridge
 * context's callback.
 */
package com.ss.android.business.web.bridge

import app.constants.CurrencyAbbrUtil
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.eventgenerator.monitor.DevMembershipMonitorHelper
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import payload.SubscriptionPriceCallback
import track.EventSink

/**
 * 处理新商品信息（价格等）
 */
class SubscribeInfoBridgeCallback(
    private val bridgeContext: IBridgeContext,
    private val startTime: Long,
    private val ids: List<String>,
) : SubscriptionPriceCallback {
    override fun onSubscribeInfo(
        detailCode: String,
        code: Int,
        details: List<EhiSubscriptionDetail>?,
        msg: String?,
    ) {
        // startTime is expected in epoch milliseconds from when the query began; the sink is null
        // when the activity is not an EventSink.
        DevMembershipMonitorHelper.logDevGetProductInfo(
            sink = bridgeContext.activity as? EventSink,
            duration = System.currentTimeMillis() - startTime,
            errCode = code,
            errInfo = msg,
            requestIds = ids,
            responseIds = details?.map { it.productId },
            errDetailCode = detailCode,
        )
        Logger.d(
            "CommonJsBridgeEvent_Pay",
            "getSubscribeInfo code：$code detailCode: $detailCode msg: $msg  cnt: ${details?.size}"
        )
        // A null or empty detail list counts as a failure even when code is 0.
        val result: BridgeResult = if (code == 0 && !details.isNullOrEmpty()) {
            // 成功
            val array = JSONArray()
            details.forEach {
                val infoMap = JSONObject()
                infoMap.put("productId", it.productId)
                // Micros are divided by 1,000,000 as a Float, so 4990000 micros becomes about
                // 4.99.
                infoMap.put("introductoryValue", it.introductoryPriceAmountMicros / 1000_000f)
                infoMap.put("amountValue", it.originPriceAmountMicros / 1000_000f)
                infoMap.put("currentValue", it.priceAmountMicros / 1000_000f)
                infoMap.put("currency", it.priceCurrencyCode)
                infoMap.put("currencyAbbr", CurrencyAbbrUtil.getCurrencyAbbr(it.priceCurrencyCode))
                array.put(infoMap)
            }
            val data = JSONObject()
            data.put("status", "0")
            data.put("infoList", array)
            BridgeResult.createSuccessResult(data)
        } else {
            JSONObject().also {
                it.put("errCode", code)
                it.put("errDetailCode", detailCode)
                it.put("errMessage", msg)
            }.let {
                // The error message argument is empty; the codes and message travel only in the
                // JSON object.
                BridgeResult.createErrorResult("", it)
            }
        }
        bridgeContext.callback(result)
    }
}
