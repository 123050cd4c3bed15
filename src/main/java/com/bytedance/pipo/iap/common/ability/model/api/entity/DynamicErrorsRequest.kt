/*
 * A dynamic-errors request that wraps a DynamicErrorsInfo carrying the given checksum and
 * serialises it with Gson as the biz content. It never sets sign, so toParams may encrypt that
 * content.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import components.AbilityConfig
import com.google.gson.Gson
import app.services.AppServices

class DynamicErrorsRequest(
    checksum: String? = null
) : BaseRequest() {

    private val info = DynamicErrorsInfo(
        checksum = checksum,
    )

    init {
        // Missing device info or merchant id yields an empty string, so toParams still sends
        // merchant_id.
        merchantId = (AppServices.getInstance().deviceInfo as AbilityConfig?)
            ?.let {
                if (it.configuration?.appInfo?.merchantId == null) {
                    null
                } else {
                    it.configuration?.appInfo?.merchantId
                }
            } ?: ""
    }

    override fun getBizContent(): String {
        return Gson().toJson(info)
    }
}
