/*
 * Holds a decoded close-trade reply with error, result and order identifiers. Success depends only
 * on errorCode being exactly "000000"; resultCode is not consulted, and a null code counts as
 * failure.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.binding3.NameAlias

class CloseTradeData(
    @NameAlias("error_code")
    var errorCode: String? = null,
    @NameAlias("error_message")
    var errorMessage: String? = null,
    @NameAlias("result_code")
    var resultCode: String? = null,
    @NameAlias("merchant_id")
    var merchantId: String? = null,
    @NameAlias("merchant_user_id")
    var merchantUserId: String? = null,
    @NameAlias("merchant_order_id")
    var merchantOrderId: String? = null,
    @NameAlias("pipo_trade_order_id")
    var pipoTradeOrderId: String? = null,
) {
    fun isSuccess(): Boolean {
        return errorCode == "000000"
    }
}
