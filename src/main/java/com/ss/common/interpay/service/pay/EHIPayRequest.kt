/*
 * Holds the product, order types, SKU, amount, currency, optional subscription spec and tracking
 * parameters for one pay flow.
 */
package com.ss.common.interpay.service.pay

import app.constants.PayParams
import app.constants.SubscriptionSpec

data class EHIPayRequest(
    val productId: String,
    val orderTypeV2: Int,
    val orderTypeV3: Int,
    val innerSkuId: String,
    val amountValue: String,
    val currency: String,
    val subParams: SubscriptionSpec?,
    val teaParams: PayParams
)
