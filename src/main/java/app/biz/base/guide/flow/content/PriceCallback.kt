package app.biz.base.guide.flow.content

import app.biz.base.guide.flow.data.GuideSession
import app.core.biz.commerce.billing.callback.SubscribeCallback
import app.core.biz.commerce.billing.model.SubscriptionInfo
import com.ss.android.business.guide.view.GuidePayView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEvent

/** Puts the normal plan's price on the pay view once the store names [sku]. */
open class PriceCallback(
    private val firstGetTime: Long,
    protected val payView: GuidePayView,
    private val sku: String,
) : SubscribeCallback {
    override fun onResult(code: Int, errCode: String, message: String?, list: List<SubscriptionInfo>?) {
        val matched = list?.firstOrNull { it.sku == sku }
        if (matched != null) show(matched)
        val event = TrackEvent.create("dev_user_guide_sku_request")
        event.params.put("result", if (matched != null) 1 else 0)
        event.params.put("sku", sku)
        event.params.put("duration", System.currentTimeMillis() - GuideSession.startTime)
        event.params.put("loadDuration", System.currentTimeMillis() - firstGetTime)
        EventLogger.log(event)
    }

    open fun show(price: SubscriptionInfo) = payView.setNormalSellPrice(price)
}

/** Puts the free-trial plan's price on the pay view. */
class DiscountPriceCallback(firstGetTime: Long, payView: GuidePayView, sku: String) :
    PriceCallback(firstGetTime, payView, sku) {
    override fun show(price: SubscriptionInfo) = payView.setFreeTrialPrice(price)
}
