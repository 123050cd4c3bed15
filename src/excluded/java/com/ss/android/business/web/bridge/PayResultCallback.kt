/*
 * Answers a page's product query. It reports the query's timing and outcome, then turns each
 * product into JSON with its id, scaled amount and currency. The page always gets a success
 * result, and failures show only in the status and error fields.
 */
package com.ss.android.business.web.bridge

import app.core.base.formatAmount
import app.core.base.pay.report.PayReporter
import app.core.billing.store.api.BillingConfig
import app.core.billing.store.api.callback.ProductInfoListener
import app.core.billing.store.api.model.ProductInfo
import app.core.page.activity.BaseActivity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONArray
import org.json.JSONObject

class PayResultCallback(private val bridgeContext: IBridgeContext, private val startTime: Long, private val payList: ArrayList<String>) : ProductInfoListener {
    override fun onResult(status: Int, errCode: Int, errMessage: String?, infoList: List<ProductInfo>?) {
        // Elapsed time is counted from startTime. The activity passed on is null when the bridge's
        // activity is not a BaseActivity.
        PayReporter.reportQueryResult(bridgeContext.activity as? BaseActivity,
            System.currentTimeMillis() - startTime,
            status,
            errMessage,
            0,
            payList,
            infoList?.map { it.productId },
            errCode)
        val infoJsonArray = JSONArray()
        infoList?.forEach { info ->
            val rawInfo = JSONObject()
            rawInfo.put("productId", info.productId)
            rawInfo.put("amountValue", formatAmount(info.amount / BillingConfig.AMOUNT_SCALE))
            rawInfo.put("currency", info.currency)
            infoJsonArray.put(rawInfo)
        }
        val result = JSONObject()
        result.put("status", status)
        result.put("infoList", infoJsonArray)
        // errCode holds the status, and the listener's own errCode goes under errDetailCode.
        result.put("errCode", status)
        result.put("errDetailCode", errCode)
        result.put("errMessage", errMessage)
        bridgeContext.callback(BridgeResult.createSuccessResult(result))
    }
}
