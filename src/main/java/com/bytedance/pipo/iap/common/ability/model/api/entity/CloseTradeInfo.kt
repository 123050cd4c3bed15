/*
 * Describes a trade to close: merchant, user and trade order ids, a CloseReason, and optional
 * string-keyed risk details, all nullable.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.binding3.NameAlias

class CloseTradeInfo(
    @NameAlias("merchant_id")
    var merchantId: String? = null,
    @NameAlias("merchant_user_id")
    var merchantUserId: String? = null,
    @NameAlias("pipo_trade_order_id")
    var pipoTradeOrderId: String? = null,
    @NameAlias("close_reason")
    var closeReason: CloseReason? = null,
    @NameAlias("risk_info")
    var riskInfo: Map<String, String>? = null,
)
