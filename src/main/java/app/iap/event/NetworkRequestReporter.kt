/*
 * Reports how one network request ended as a pipo_iap_network event through
 * IapEventReporter.sendEvent. The event is tagged with the request path held as key and with
 * optional order and SKU ids.
 */
package app.iap.event

import android.os.SystemClock
import app.pay.pipo.PayResult
import model2.KeyedRecord
import org.json.JSONObject
import report.BaseValidationTask

class NetworkRequestReporter : KeyedRecord {
    val tradeOrderId: String?
    val channelSkuId: String?

    constructor(path: String?) : super(path) {
        tradeOrderId = ""
        channelSkuId = ""
    }

    constructor(path: String?, tradeOrderId: String?, channelSkuId: String?) : super(path) {
        this.tradeOrderId = tradeOrderId
        this.channelSkuId = channelSkuId
    }

    fun reportResult(result: PayResult?, success: Boolean) {
        val params = JSONObject()
        if (success) {
            BaseValidationTask.putString("result", "1", params)
        } else {
            BaseValidationTask.putString("result", "0", params)
            // Code and message are added only on failure, and only when a result is given.
            result?.let { payResult ->
                BaseValidationTask.putString("code", payResult.detailCode, params)
                BaseValidationTask.putString("error_msg", payResult.getMessage(), params)
            }
        }
        // count holds the uptime at which the request started
        val duration = if (count > 0) {
            SystemClock.uptimeMillis() - count
        } else {
            0L
        }
        BaseValidationTask.putLong(duration, "duration", params)
        BaseValidationTask.putString("path", key, params)
        BaseValidationTask.putString("trade_order_id", tradeOrderId, params)
        BaseValidationTask.putString("channel_sku_id", channelSkuId, params)
        // Only Error is caught here, so an Exception from sendEvent reaches the caller.
        try {
            IapEventReporter.sendEvent("pipo_iap_network", params)
        } catch (e: Error) {
        }
    }
}
