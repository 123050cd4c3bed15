/*
 * Receives the result of querying purchases for one product. It maps the converted billing result
 * through the IapManager and picks the first purchase whose first product id matches the queried
 * one. It then sends a query-end event carrying order id, sku, risk info, result, elapsed time,
 * trace id and merchant id. Finally, the callback gets the mapped result and the matched order
 * data, or null.
 */
package app.billing2

import android.text.TextUtils
import app.gputil.BillingResultConverter
import app.iap.event.IapEventReporter
import app.services.AppServices
import app.services.impl.ConfigServiceImpl
import app.util.JsonUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c0_2
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData
import com.bytedance.pipo.service.manager.iap.QueryPurchaseByProductCallback
import iap.google.GooglePurchaseOrderData
import org.json.JSONObject

class PurchaseQueryListener(
    val queryHelper: IapManager,
    val productId: String,
    val subscription: Boolean,
    val riskInfo: String,
    val startTime: Long,
    val traceId: String,
    val callback: QueryPurchaseByProductCallback,
) : c0_2 {

    override fun b(
        result: com.android.billingclient.api.o_2,
        purchases: List<Purchase>,
    ) {
        val lastResult = queryHelper.mapQueryResult(BillingResultConverter.convert(result))
        // The first purchase whose first product is the queried one
        var data: AbsIapChannelOrderData? = null
        for (purchase in purchases) {
            // Only the first product of each purchase is compared, so a purchase listing the
            // queried product in a later position is not matched.
            if (TextUtils.equals(purchase.c()[0] as CharSequence, productId)) {
                data = GooglePurchaseOrderData(purchase, subscription)
                break
            }
        }
        // With no match, the event carries an empty order id and the callback receives null data.
        val orderId = if (data == null) "" else data.channelOrderId
        // This is the elapsed time in milliseconds: a startTime of 1000 with a current time of
        // 1350 gives 350.
        val duration: Long = System.currentTimeMillis() - startTime
        val jsonObject: JSONObject = JSONObject()
        try {
            JsonUtils.putString("channel_order_id", orderId, jsonObject)
            JsonUtils.putString("channel_sku_id", productId, jsonObject)
            JsonUtils.putString("riskinfo", riskInfo, jsonObject)
            IapEventReporter.addResultParams(jsonObject, lastResult)
            JsonUtils.putLong(duration, "duration", jsonObject)
            JsonUtils.putString("trace_id", traceId, jsonObject)
            // Stays empty when services, config service, merchant info or its id is null.
            var merchantId = ""
            val services = AppServices.get()
            if (services != null) {
                val configService = (services as AppServices).configService()
                if (configService != null) {
                    val merchantInfo = (configService as ConfigServiceImpl).config.merchantInfo
                    if (merchantInfo != null) {
                        val configuredMerchantId = merchantInfo.merchantId
                        if (configuredMerchantId != null) {
                            merchantId = configuredMerchantId
                        }
                    }
                }
            }
            JsonUtils.putString("merchant_id", merchantId, jsonObject)
        } catch (ignored: Exception) {
        }
        IapEventReporter.sendEvent("pipo_iap_query_transaction_end", jsonObject)
        // The callback runs only after the event has been handed to the reporter.
        callback.onResponse(lastResult, data)
    }
}
