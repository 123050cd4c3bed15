// Stand-in for the pipo payment SDK's IAP service as its service manager hands it out, which no
// registry serves: the IapService members plus the channel init and the cache-first product query.
package com.bytedance.pipo.service.manager.iap

import com.bytedance.pipo.iap.model.IapPaymentMethod

interface IapExternalService : IapService {
    fun init()
    fun queryProductDetailsCacheFirst(paymentMethod: IapPaymentMethod, productId: String, isSubscription: Boolean, callback: QueryAbsIapProductCallback)
}
