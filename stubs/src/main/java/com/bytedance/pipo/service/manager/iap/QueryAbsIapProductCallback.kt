// Stand-in for the pipo IAP SDK's QueryAbsIapProductCallback (com.bytedance.pipo.service.manager.iap), which no registry serves: the app implements it to hear one product query's answer.
package com.bytedance.pipo.service.manager.iap

import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.model.AbsIapProduct

interface QueryAbsIapProductCallback {
    fun onResponse(result: PayResult?, detail: AbsIapProduct?, context: Map<String, String>?, isFromCache: Boolean?)
}
