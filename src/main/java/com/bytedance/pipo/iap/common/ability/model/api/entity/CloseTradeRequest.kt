package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.google.gson.Gson

/** The close_trade request: its info goes out as the biz content. */
class CloseTradeRequest(val info: CloseTradeInfo) : BaseRequest() {
    override fun getBizContent(): String = Gson().toJson(info)
}
