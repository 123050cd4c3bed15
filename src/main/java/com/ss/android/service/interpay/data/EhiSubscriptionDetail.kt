/*
 * Pairs the original, current and introductory prices, each as a Long micros amount with its
 * display string, under one currency code.
 */
package com.ss.android.service.interpay.data

import androidx.annotation.Keep

@Keep
data class EhiSubscriptionDetail(
    val productId: String,
    val originPriceAmountMicros: Long,
    val originPrice: String,
    val priceAmountMicros: Long,
    val price: String,
    val introductoryPriceAmountMicros: Long,
    val introductoryPrice: String,
    val priceCurrencyCode: String,
    val inNewModel: Boolean = true,
)
