/*
 * Handles a product price query result for the web bridge. It first logs a monitoring event with
 * the elapsed time, error details and the requested versus returned product ids. Then it turns
 * each product into JSON with the price in major units plus the currency and its abbreviation. The
 * result is always sent back to the bridge caller as a success result carrying the status.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.utility.utils.DecimalUtils
import com.ss.android.eventgenerator.monitor.DevMembershipMonitorHelper
import app.constants.CurrencyAbbrUtil
import app.constants.ProductInfo
import payload.ProductPriceCallback
import track.EventSink
import org.json.JSONArray
import org.json.JSONObject

class ProductQueryCallback(
    private val bridgeContext: IBridgeContext,
    private val startTime: Long,
    private val ids: ArrayList<String>,
) : ProductPriceCallback {
    override fun onProductQueryResult(
        detailCode: String,
        status: Int,
        productInfos: List<ProductInfo>?,
        extra: String?,
    ) {
        // If the activity is not an EventSink, the monitor gets a null sink.
        val eventSink = bridgeContext.activity as? EventSink
        // startTime must come from System.currentTimeMillis for this difference to be elapsed
        // milliseconds.
        val costTime = System.currentTimeMillis() - startTime
        DevMembershipMonitorHelper.logDevGetProductInfo(
            sink = eventSink,
            duration = costTime,
            errCode = status,
            errInfo = extra,
            requestIds = ids,
            responseIds = productInfos?.map { it.productId },
            errDetailCode = detailCode,
        )
        val array = JSONArray()
        // Null productInfos leaves the array empty. For example, a price of 4990000 divided by
        // 1_000_000f gives 4.99 before rounding.
        productInfos?.forEach { productInfo ->
            val jsonObject =
                JSONObject().apply {
                    put("productId", productInfo.productId)
                    // price is given in micros
                    put(
                        "amountValue",
                        DecimalUtils.roundToTwoDecimals(productInfo.price / 1_000_000f),
                    )
                    put("currency", productInfo.currency)
                    put("currencyAbbr", CurrencyAbbrUtil.getCurrencyAbbr(productInfo.currency))
                }
            array.put(jsonObject)
        }
        val jsonObj =
            JSONObject().apply {
                // status is written under both status and errCode. org.json removes the key when a
                // null is put, so errMessage is absent when extra is null.
                put("status", status)
                put("infoList", array)
                put("errCode", status)
                put("errDetailCode", detailCode)
                put("errMessage", extra)
            }
        // Failures also go out as a success result, and callers must read status and errCode to
        // detect them.
        bridgeContext.callback(BridgeResult.createSuccessResult(jsonObj))
    }
}
