/*
 * Runs a goods purchase for a web page by wrapping the source fields in a MiniPay, suspending on
 * the pay manager, and forwarding its result through CommonJsBridgeEvent.sendPayResult.
 */
package com.ss.android.business.web.bridge

import app.core.common.pay.model.data.MiniPay
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.common.interpay.service.EhiPipoPayManager
import com.ss.commonbusiness.context.BaseActivity
import org.json.JSONObject

internal suspend fun payForGoods(
    baseActivity: BaseActivity,
    sourceInfo: String?,
    fromSource: String?,
    extraMap: JSONObject?,
    productId: String,
    orderType: Int,
    bridgeContext: IBridgeContext
) {
    val miniPay = MiniPay(sourceInfo, fromSource)
    // The caller's orderType goes in directly, and the subscription extension is null, unlike the
    // subscription path.
    val payResult = EhiPipoPayManager.pay(
        baseActivity, // activity
        productId, // productId
        orderType,
        miniPay, // miniPay
        null, // orderSubPayExt
    )
    CommonJsBridgeEvent.sendPayResult(payResult, bridgeContext)
}
