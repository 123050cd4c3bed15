package com.ss.common.interpay.service.pipo_v3

import logging.Logger
import com.bytedance.pipo.iap.model.AbsIapProduct
import com.bytedance.pipo.service.manager.iap.QueryProductDetailsCallback
import com.ss.common.interpay.service.timeout.PipoQueryTimeoutProtection
import app.pay.pipo.PayResult
import payload.PayloadCallbackWrapper
import payload.ProductPriceCallback
import productcache.EhiProductCache

/**
 * 商品查询结果回调
 * 
 * 更新商品缓存，并通过 payload 找到对应的等待回调。
 * 
 * @see QueryProductDetailsCallback
 */
class ProductQueryCallback(
    private val payload: String,
) : QueryProductDetailsCallback {

    override fun onResponse(result: PayResult, details: List<AbsIapProduct>?) {
        val payManager = PipoV3PayService.payManager
        val parsed = if (result.isSuccess) {
            // Every product is mapped, with no type filter, and the result goes only to the
            // in-memory map.
            val list = (details ?: emptyList<AbsIapProduct>())
                .map { it.toPriceInfo() }
            Logger.d("EhiProductCache", "update Products $list")
            for (productInfo in list) {
                // Keyed by productId, so a repeated id keeps the latest result.
                EhiProductCache.productDetailMap[productInfo.productId] = productInfo
            }
            list
        } else {
            null
        }
        synchronized(payManager.pendingProductCallbacks) {
            var target: PayloadCallbackWrapper<ProductPriceCallback>? = null
            // The first wrapper whose payload matches is served; unmatched results only update the
            // cache.
            for (payloadCallback in payManager.pendingProductCallbacks) {
                // 这里关联callback和查询请求
                if (payloadCallback.payload == payload) {
                    target = payloadCallback
                    break
                }
            }
            if (target != null) {
                PipoQueryTimeoutProtection.clearProductTimeout(target.callback as ProductPriceCallback)
                payManager.pendingProductCallbacks.remove(target)
                val wrappeFinalrCallback = target.callback as ProductPriceCallback
                // parsed is null when the query failed, and the message is passed on as is,
                // possibly null.
                wrappeFinalrCallback.onProductQueryResult(
                    result.detailCode, result.code, parsed, result.message
                )
            }
        }
    }
}
