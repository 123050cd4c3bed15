/*
 * Describes a purchase to be validated. It names the merchant and user, the trade order, the
 * channel's order, SKU, token and app identifiers, the platform, device and verify scene, and
 * carries context and risk maps.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import app.binding3.NameAlias

class ValidateReceiptInfo(
    @field:NameAlias("merchant_id")
    var merchantId: String? = null,
    @field:NameAlias("merchant_user_id")
    var merchantUserId: String? = null,
    @field:NameAlias("pipo_context")
    var pipoContext: Map<String, String>? = null,
    @field:NameAlias("pipo_trade_order_id")
    var pipoTradeOrderId: String? = null,
    @field:NameAlias("original_channel_order_id")
    var originalChannelOrderId: String? = null,
    @field:NameAlias("channel_order_id")
    var channelOrderId: String? = null,
    @field:NameAlias("channel_sku_id")
    var channelSkuId: String? = null,
    @field:NameAlias("channel_token")
    var channelToken: String? = null,
    @field:NameAlias("channel_app_id")
    var channelAppId: String? = null,
    @field:NameAlias("trade_platform")
    var tradePlatform: String? = null,
    @field:NameAlias("risk_info")
    var riskInfo: Map<String, String>? = null,
    @field:NameAlias("device_id")
    var deviceId: String? = null,
    @field:NameAlias("verify_scene")
    var verifyScene: String? = null
)
