// Stand-in for the pipo IAP SDK's channel config callback, which no registry serves.
package com.bytedance.pipo.service.manager.iap

import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.model.AbstractChannelConfig

interface GetChannelConfigCallback {
    fun onResponse(result: PayResult, channelConfig: AbstractChannelConfig?)
}
