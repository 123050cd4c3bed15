package app.business.module.guide.pay.select

import app.core.biz.commerce.billing.model.SubscriptionInfo
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusPlanV2

/** The plan the pay step has selected, with its product and its price once known. */
data class SelectPayData(
    val isFreeTrial: Boolean,
    val plan: PlusPlanV2?,
    val productId: String?,
    val priceInfo: SubscriptionInfo?,
)
