/*
 * Callback interface through which a subscription-details query delivers a result code and the
 * list of details.
 */
package com.ss.common.interpay.service.callback

import app.core.common.pay.service.model.SubscriptionDetail

interface PipoSubscribeDetailCallback {
    fun querySubscriptionDetails(code: Int, productDetails: List<SubscriptionDetail>)
}
