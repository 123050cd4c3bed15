package app.core.biz.commerce.billing.model

import com.ss.android.service.interpay.data.EhiSubscriptionDetail

/**
 * A store subscription's price as the pay guide shows it: amounts in [PriceUnits.SCALE] steps,
 * the discount amount being the price the store charges now.
 */
data class SubscriptionInfo(
    val sku: String,
    val priceAmount: Long,
    val discountPriceAmount: Long,
    val currency: String,
    val priceText: String,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
) {
    companion object {
        fun from(detail: EhiSubscriptionDetail) = SubscriptionInfo(
            sku = detail.productId,
            priceAmount = detail.originPriceAmountMicros,
            discountPriceAmount = detail.priceAmountMicros,
            currency = detail.priceCurrencyCode,
            priceText = detail.price,
        )
    }
}
