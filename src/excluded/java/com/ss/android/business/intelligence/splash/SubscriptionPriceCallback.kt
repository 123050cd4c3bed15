package com.ss.android.business.intelligence.splash

import com.ss.android.business.tiangong.custom.PayMaterial
import kotlinx.coroutines.launch
import payload.SubscriptionDetailsCallback

/**
 * The detail code, return code and message are ignored. Only the detail list, which may be null,
 * is passed on.
 */
class SubscriptionPriceCallback(
    val activity: TianGongTemplateActivity,
    val material: PayMaterial
) : SubscriptionDetailsCallback {
    override fun querySubscriptionDetails(
        detailCode: String,
        retCode: Int,
        subscriptionDetails: List<String>?,
        message: String?
    ) {
        // Processing runs in a coroutine on the activity's scope.
        activity.launch {
            activity.querySubscriptionDetails(subscriptionDetails, material)
        }
    }
}
