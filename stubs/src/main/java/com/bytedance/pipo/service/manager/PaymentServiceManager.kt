// Stand-in for the pipo payment SDK's service manager (com.bytedance.pipo.service.manager), which no
// registry serves: it hands out the SDK's IAP service. There is no store behind it (see
// iap.NoStoreIapService): nothing can be bought.
package com.bytedance.pipo.service.manager

import com.bytedance.pipo.service.manager.iap.IapExternalService
import com.bytedance.pipo.service.manager.iap.NoStoreIapService

class PaymentServiceManager private constructor() {
    val iapExternalService: IapExternalService = NoStoreIapService()

    companion object {
        private val instance = PaymentServiceManager()

        @JvmStatic
        fun get(): PaymentServiceManager = instance
    }
}
