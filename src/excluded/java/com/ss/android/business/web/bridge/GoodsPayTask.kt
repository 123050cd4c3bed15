package com.ss.android.business.web.bridge

import androidx.fragment.app.FragmentActivity
import app.billing3.PayServiceProxy
import app.constants.PayParams
import com.bytedance.sdk.bridge.model.IBridgeContext

internal class GoodsPayTask(
    private val baseActivity: FragmentActivity,
    private val productId: String,
    private val innerSkuId: String,
    private val orderTypeV2: Int,
    private val orderTypeV3: Int,
    private val amountValue: String?,
    private val currency: String?,
    private val sourceInfo: String,
    private val fromSource: String,
    private val isTrial: Boolean,
    private val bridgeContext: IBridgeContext
) {

    suspend fun execute() {
        // A null amount or currency is sent as an empty string.
        val payResult = PayServiceProxy.newPayProduct(
            baseActivity,
            productId,
            innerSkuId,
            orderTypeV2,
            orderTypeV3,
            amountValue ?: "",
            currency ?: "",
            PayParams(sourceInfo, fromSource),
            isTrial
        )
        // The result reaches the page through the same dispatcher that subscription payments use.
        CommonJsbEvent.dispatchPayResult(payResult, bridgeContext)
    }
}
