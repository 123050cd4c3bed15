package com.ss.common.interpay.service.pipo_v3

import logging.Logger
import com.bytedance.pipo.iap.model.AbsIapProduct
import com.bytedance.pipo.service.manager.iap.QueryProductDetailsCallback
import com.ss.android.common.utility.GsonUtils
import com.ss.common.interpay.service.timeout.PipoQueryTimeoutProtection
import com.ss.commonbusiness.context.track.EventTracker
import iap.google.GooglePlayProduct
import app.pay.pipo.PayResult
import payload.PayloadCallbackWrapper
import payload.SubscriptionPriceCallback
import productcache.EhiProductCache
import productcache.EhiSubscriptionCache
import productcache.ProductCacheStore

/**
 * 订阅商品查询结果回调
 * 
 * 更新订阅商品缓存，上报新旧模型商品数量，并通过 payload 找到对应的等待回调。
 * 
 * @see QueryProductDetailsCallback
 */
class SubscriptionQueryCallback(
    private val payload: String,
) : QueryProductDetailsCallback {

    /**
     * The payload string pairs this response with the waiting callback registered for the same
     * query.
     */
    override fun onResponse(result: PayResult, details: List<AbsIapProduct>?) {
        val payManager = PipoV3PayService.payManager
        val parsed = if (result.isSuccess) {
            val list = (details ?: emptyList<AbsIapProduct>()).mapNotNull {
                if (it is GooglePlayProduct) it.toSubscriptionDetail() else return
            }
            Logger.d("EhiProductCache", "update subscribeDetailMap $list")
            for (detail in list) {
                // Entries are keyed by productId, so a later result for the same id replaces the
                // earlier one.
                EhiProductCache.subscribeDetailMap[detail.productId] = detail
            }
            // The whole map, not only this batch, is serialized into the stored cache JSON.
            ProductCacheStore.subscriptionCacheJson =
                GsonUtils.toJson(EhiSubscriptionCache(EhiProductCache.subscribeDetailMap.values.toList()))
            list
        } else {
            null
        }

        if (parsed != null) {
            // Products not in the new model count as old; for example 5 details with 2 inNewModel
            // give old 3 and new 2. Nothing is tracked on failure.
            val oldCount = parsed.count { !it.inNewModel }
            val newCount = parsed.size - oldCount
            EventTracker.logEvent("dev_gp_query_product_version", null,
                arrayOf("old_count" to oldCount, "new_count" to newCount), false
            )
        }
        // Finding and removing the wrapper happen under one lock on the pending list, so a wrapper
        // is taken at most once here.
        synchronized(payManager.pendingSubscribeCallbacks) {
            var target: PayloadCallbackWrapper<SubscriptionPriceCallback>? = null
            // Only the first wrapper with a matching payload is served; another wrapper with the
            // same payload stays pending.
            for (payloadCallback in payManager.pendingSubscribeCallbacks) {
                // 这里关联callback和查询请求
                if (payloadCallback.payload == payload) {
                    target = payloadCallback
                    break
                }
            }
            Logger.d("PipoPayManager", "get result $result  details $details")
            // With no matching wrapper the result only updates the cache and logs.
            if (target != null) {
                PipoQueryTimeoutProtection.clearSubscribeTimeout(target.callback as SubscriptionPriceCallback)
                payManager.pendingSubscribeCallbacks.remove(target)
                val wrappeFinalrCallback = target.callback as SubscriptionPriceCallback
                // parsed is null when the query failed; a null message is passed as an empty
                // string.
                wrappeFinalrCallback.onSubscribeInfo(
                    result.detailCode, result.code, parsed, result.message.orEmpty()
                )
            }
        }
    }
}
