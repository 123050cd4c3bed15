/*
 * Forwards a subscription price result for one pay material to the activity's
 * querySubscriptionDetails in a coroutine launched on the activity. The detail list may be null,
 * and the detail code, return code and message are ignored.
 */
package com.ss.android.business.intelligence.splash

import com.ss.android.business.tiangong.custom.PayMaterial
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import kotlinx.coroutines.launch

class SubscriptionPriceCallback(
    val activity: TianGongTemplateActivity,
    val material: PayMaterial
) : payload.SubscriptionPriceCallback {
    override fun onSubscribeInfo(
        detailCode: String,
        retCode: Int,
        subscriptionDetails: List<EhiSubscriptionDetail>?,
        message: String?
    ) {
        activity.launch {
            activity.querySubscriptionDetails(subscriptionDetails, material)
        }
    }
}
