/*
 * Runs a subscription purchase for a web page, like the goods flow but with a subscription
 * extension, then forwards the result through CommonJsBridgeEvent.sendPayResult.
 */
package com.ss.android.business.web.bridge

import app.core.common.pay.model.data.MiniPay
import app.core.common.pay.model.subscription.OrderSubPayExt
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.common.interpay.service.EhiPipoPayManager
import com.ss.commonbusiness.context.BaseActivity
import org.json.JSONObject

internal suspend fun payForSubscribe(
    activity: BaseActivity,
    sourceInfo: String?,
    fromSource: String?,
    sourceJsb: Int,
    extraMap: JSONObject?,
    productId: String,
    orderType: Int,
    couponId: String?,
    packageId: String?,
    bridgeContext: IBridgeContext
) {
    // sourceJsb is carried in MiniPay with the source fields.
    val miniPay = MiniPay(sourceInfo, fromSource, sourceJsb)
    // orderType, couponId and packageId reach the pay manager only inside this extension.
    val orderSubPayExt = OrderSubPayExt(orderType, couponId, packageId)
    // The direct order type argument is fixed at 0 here.
    val payResult = EhiPipoPayManager.pay(
        activity, // activity
        productId, // productId
        0,
        miniPay, // miniPay
        orderSubPayExt, // orderSubPayExt
    )
    CommonJsBridgeEvent.sendPayResult(payResult, bridgeContext)
}
