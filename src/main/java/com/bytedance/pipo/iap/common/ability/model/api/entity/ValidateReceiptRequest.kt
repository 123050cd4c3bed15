/*
 * Wraps a ValidateReceiptInfo as a BaseRequest whose business content is that object rendered as a
 * Gson JSON string.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.google.gson.Gson

class ValidateReceiptRequest(val info: ValidateReceiptInfo) : BaseRequest() {
    override fun getBizContent(): String {
        return Gson().toJson(info)
    }
}
