package app.constants

import org.json.JSONObject

/**
 * The subscription part of a purchase: its order types, the coupon and package chosen, and extra
 * data for the server's order.
 */
data class SubscriptionSpec(
    val orderType: Int,
    val typeV3: Int,
    val couponId: String?,
    val packageId: String?,
    val extraInfo: JSONObject?,
)
