package app.base.payment.service.billing

import android.app.Activity
import com.welsato.common.track.EventConstants
import org.json.JSONObject
import track.EventSink

/**
 * Reports a pay button's tap and a failed purchase to the app's event log with the page's
 * parameters; [amount] is in cents and [extra] adds the caller's own parameters.
 */
object PayEventReporter {
    fun reportPayClick(
        activity: Activity,
        source: String,
        productId: String,
        amount: Long,
        currency: String,
        extra: JSONObject,
        position: String,
        payType: String,
        pageName: String?,
        fromPageName: String?
    ) {
        val params = mapOf(
            "source" to source,
            "product_id" to productId,
            "amount" to amount,
            "currency" to currency,
            "position" to position,
            "pay_type" to payType,
            "page_name" to pageName,
            "from_page_name" to fromPageName
        )
        EventConstants.trackEventWithDefaults(activity as? EventSink, "pay_click", params, extra)
    }

    fun reportPayFailed(
        activity: Activity,
        code: Int,
        message: String,
        source: String,
        productId: String,
        amount: Long,
        currency: String,
        extra: JSONObject,
        pageName: String?,
        fromPageName: String?
    ) {
        val params = mapOf(
            "err_code" to code.toString(),
            "err_info" to message,
            "source" to source,
            "product_id" to productId,
            "amount" to amount,
            "currency" to currency,
            "page_name" to pageName,
            "from_page_name" to fromPageName
        )
        EventConstants.trackEventWithDefaults(activity as? EventSink, "pay_fail", params, extra)
    }
}
