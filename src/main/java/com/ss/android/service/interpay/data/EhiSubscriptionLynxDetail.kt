/*
 * Carries a product's promotional and original prices as Float values, together with the currency
 * and its abbreviation.
 */
package com.ss.android.service.interpay.data

import androidx.annotation.Keep

@Keep
data class EhiSubscriptionLynxDetail(
    val productId: String,
    // 促销价
    val introductoryValue: Float,
    // 原始价
    val amountValue: Float,
    val currency: String,
    val currencyAbbr: String
)
