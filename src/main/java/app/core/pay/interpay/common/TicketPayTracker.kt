package app.core.pay.interpay.common

import app.track.event.model.EventBuilder
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.EventLogger
import org.json.JSONObject

/**
 * Logs the ticket purchase dialog's pay tap and the purchase result against the buying page.
 */
object TicketPayTracker {
    fun clickPayButton(
        activity: BaseActivity, product: String, productId: String?, price: Long, currency: String?,
        extra: JSONObject, fromSource: String, sourceInfo: String, page: String?, fromPage: String?
    ) = log(
        activity, "click_button", extra, "product" to product, "product_id" to productId, "price" to price,
        "currency" to currency, "from_source" to fromSource, "source_info" to sourceInfo,
        "page" to page, "from_page" to fromPage
    )

    fun payTicketResult(
        activity: BaseActivity, errorCode: Int, message: String, product: String, productId: String,
        price: Long, currency: String, extra: JSONObject, page: String?, fromPage: String?
    ) = log(
        activity, "click_result", extra, "result" to if (errorCode == 0) "success" else "fail",
        "err_code" to errorCode, "err_info" to message, "product" to product, "product_id" to productId,
        "price" to price, "currency" to currency, "page" to page, "from_page" to fromPage
    )

    private fun log(activity: BaseActivity, name: String, extra: JSONObject, vararg pairs: Pair<String, Any?>) {
        val event = EventBuilder.create(name)
        for ((key, value) in pairs) {
            if (value != null) event.params[key] = value
        }
        event.addParamsFromJson(extra)
        EventLogger.log(activity, event)
    }
}
