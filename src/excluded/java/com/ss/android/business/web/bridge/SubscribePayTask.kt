package com.ss.android.business.web.bridge

import androidx.fragment.app.FragmentActivity
import app.billing3.PayServiceProxy
import app.constants.PayParams
import app.constants.SubscriptionSpec
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

internal class SubscribePayTask(
    private val sourceInfo: String,
    private val fromSource: String,
    private val sourceJsb: Int,
    private val orderType: Int,
    private val couponId: String?,
    private val packageId: String?,
    private val orderTypeV3: Int,
    private val createOrderExtraToServer: JSONObject?,
    private val amountValue: String?,
    private val currency: String?,
    private val baseActivity: FragmentActivity,
    private val productId: String,
    private val innerSkuId: String,
    private val isTrial: Boolean,
    private val bridgeContext: IBridgeContext
) {

    suspend fun execute() {
        // The order fields travel together in SubscriptionSpec, and PayParams here also carries
        // sourceJsb. A null amount or currency becomes an empty string.
        val payResult = PayServiceProxy.newPaySub(
            baseActivity,
            productId,
            innerSkuId,
            SubscriptionSpec(orderType, orderTypeV3, couponId, packageId, createOrderExtraToServer),
            amountValue ?: "",
            currency ?: "",
            PayParams(sourceInfo, fromSource, sourceJsb.toString()),
            isTrial
        )
        CommonJsbEvent.dispatchPayResult(payResult, bridgeContext)
    }
}
