package com.ss.common.interpay.service.pipo_v3

import app.constants.OrderInfo
import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.model.AbsIapProduct
import com.bytedance.pipo.service.manager.iap.QueryAbsIapProductCallback
import com.ss.common.interpay.service.pay.CreateOrderError
import com.ss.common.interpay.service.pay.PayStateManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException

/**
 * Answer of the cache-first product query made before an order: a failed query ends the order with
 * CreateOrderError; a found product goes on to the order creation of PipoV3OptHandler.
 */
class ProductCacheQueryCallback(
    private val stateManager: PayStateManager,
    private val continuation: CancellableContinuation<OrderInfo>,
    private val productId: String,
    private val hasSpecifiedProduct: Boolean,
) : QueryAbsIapProductCallback {

    override fun onResponse(
        result: PayResult?,
        detail: AbsIapProduct?,
        context: Map<String, String>?,
        isFromCache: Boolean?
    ) {
        if (!continuation.isActive) return
        stateManager.tracker.reportEvent(
            "dev_pay_product_query_cache_end",
            result?.code ?: -1,
            result?.detailCode ?: "0",
            result?.message ?: "",
            mapOf("is_from_cache" to isFromCache, "has_specified_product" to hasSpecifiedProduct)
        )
        if (result == null || !result.isSuccess || detail == null) {
            continuation.resumeWithException(
                CreateOrderError(result?.code ?: -1, "fail to get productId $productId", result?.message)
            )
            return
        }
        GlobalScope.launch {
            val order = runCatching { PipoV3OptHandler.createOrderOpt(stateManager, productId) }
            if (continuation.isActive) continuation.resumeWith(order)
        }
    }
}
