/*
 * Converts queried store products into the app's price models. A one-time product becomes
 * ProductInfo, with null strings replaced by empty ones. A Google Play subscription becomes
 * EhiSubscriptionDetail, built from the first offer's pricing phases.
 */
package com.ss.common.interpay.service.pipo_v3

import com.bytedance.pipo.iap.model.AbsIapProduct
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import app.constants.ProductInfo
import iap.google.GooglePlayProduct

fun AbsIapProduct.toPriceInfo(): ProductInfo {
    return ProductInfo(
        priceAmountMicros,
        productId.orEmpty(),
        price.orEmpty(),
        priceCurrencyCode.orEmpty(),
    )
}

/**
 * Returns null when the product has no offer or no phase list. The first pricing phase is taken as
 * the introductory price and the last as the origin price, so a single-phase offer uses the same
 * phase for both. The currency comes from the first phase, and the plain price fields repeat the
 * origin values.
 */
fun GooglePlayProduct.toSubscriptionDetail(): EhiSubscriptionDetail? {
    val offerDetails = productDetails?.subscriptionOfferDetails?.firstOrNull()
    val introductoryPricePhase = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()
    val originPricePhase = offerDetails?.pricingPhases?.pricingPhaseList?.last()
    if (introductoryPricePhase == null || originPricePhase == null) {
        return null
    }
    return EhiSubscriptionDetail(
        productId = productId,
        originPriceAmountMicros = originPricePhase.priceAmountMicros,
        originPrice = originPricePhase.formattedPrice,
        priceAmountMicros = originPricePhase.priceAmountMicros,
        price = originPricePhase.formattedPrice,
        introductoryPriceAmountMicros = introductoryPricePhase.priceAmountMicros,
        introductoryPrice = introductoryPricePhase.formattedPrice,
        priceCurrencyCode = introductoryPricePhase.priceCurrencyCode,
        inNewModel = false,
    )
}
