// Stand-in for the pipo IAP SDK's product details callback, which no registry serves: the SDK
// answers a product query through it.
package com.bytedance.pipo.service.manager.iap

import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.model.AbsIapProduct

interface QueryProductDetailsCallback {
    fun onResponse(result: PayResult, details: List<AbsIapProduct>?)
}
