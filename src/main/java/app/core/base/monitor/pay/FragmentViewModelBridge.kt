package app.core.base.monitor.pay

import app.base.common.track.pay.PayTracker
import com.ss.bytedance.event.IEHITrackHandler

/**
 * The ticket purchase's price query, order start and order result, reported through [PayTracker].
 */
object FragmentViewModelBridge {
    fun reportQueryPriceTask(handler: IEHITrackHandler?, duration: Long, errorCode: Int) =
        PayTracker.trackProductQuery(handler, duration, errorCode)

    fun reportOrderLaunchTask(actionType: Int, productId: String?, productType: Int) =
        PayTracker.trackPayStart(actionType, productId.orEmpty(), productType)

    fun reportCreateOrderTask(
        duration: Long,
        errorCode: Int = 0,
        errorMsg: String = "",
        orderId: String,
        type: Int,
        productId: String,
        productType: Int
    ) = PayTracker.trackPayResult(duration, errorCode, errorMsg, orderId, type, productId, productType)
}
