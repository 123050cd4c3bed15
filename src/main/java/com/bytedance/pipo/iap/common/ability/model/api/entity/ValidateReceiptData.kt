/*
 * Holds the result of a receipt validation: error and result codes, the trade order and its
 * status, the channel order, the merchant user and the verify status. Each field is bound to the
 * snake_case key in its NameAlias annotation.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.binding3.NameAlias

/**
 * Every field is nullable and defaults to null, so callers must check each one before use.
 */
class ValidateReceiptData(
    @field:NameAlias("error_code")
    var errorCode: String? = null,
    @field:NameAlias("error_message")
    var errorMessage: String? = null,
    @field:NameAlias("result_code")
    var resultCode: String? = null,
    @field:NameAlias("pipo_trade_order_id")
    var pipoTradeOrderId: String? = null,
    @field:NameAlias("pipo_trade_status")
    var pipoTradeStatus: String? = null,
    @field:NameAlias("channel_order_id")
    var channelOrderId: String? = null,
    @field:NameAlias("merchant_user_id")
    var merchantUserId: String? = null,
    @field:NameAlias("verify_status")
    var verifyStatus: String? = null,
)
