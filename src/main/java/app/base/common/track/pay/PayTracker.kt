package app.base.common.track.pay

import com.ss.bytedance.event.IEHITrackHandler
import com.welsato.common.track.EventConstants
import track.EventSink

/**
 * Reports a store product query and a purchase's start and result to the app's event log; a
 * result with code 0 is a paid purchase.
 */
object PayTracker {
    fun trackProductQuery(handler: IEHITrackHandler?, duration: Long, code: Int) {
        EventConstants.trackEventWithDefaults(
            handler as? EventSink,
            "pay_product_query",
            mapOf("duration" to duration, "err_code" to code.toString())
        )
    }

    fun trackPayStart(payType: Int, productId: String, payScene: Int) {
        EventConstants.trackEventWithDefaults(
            null,
            "pay_start",
            mapOf("pay_type" to payType, "product_id" to productId, "pay_scene" to payScene)
        )
    }

    fun trackPayResult(
        duration: Long,
        code: Int = 0,
        message: String = "",
        orderId: String,
        payType: Int,
        productId: String,
        payScene: Int
    ) {
        EventConstants.trackEventWithDefaults(
            null,
            "pay_result",
            mapOf(
                "duration" to duration,
                "result" to if (code == 0) "success" else "fail",
                "err_code" to code.toString(),
                "err_info" to message,
                "order_id" to orderId,
                "pay_type" to payType,
                "product_id" to productId,
                "pay_scene" to payScene
            )
        )
    }
}
