/*
 * Registers product and subscription price-query callbacks keyed by payload and, when the store
 * SDK reports a query result, converts the returned products, caches them and hands them to the
 * first callback waiting on the same payload. Both callback lists are copy-on-write, so
 * registration and removal may happen while results are being matched. An entry's timeout is
 * cleared and the entry removed before its callback runs. Callers must register before the SDK
 * delivers the result, or the result reaches no one.
 */
package com.ss.common.interpay.service.pipo_v3

import app.pay.pipo.PayResult as PurchaseResult
import observer.IapObserver
import iap.google.GooglePlayProduct as PipoIapProduct
import logging.Logger
import payload.PayloadCallbackWrapper as CallbackEntry
import payload.ProductPriceCallback as ProductCallback
import payload.SubscriptionPriceCallback as SubscribeCallback
import app.constants.ProductInfo
import com.ss.android.service.interpay.data.EhiSubscriptionDetail as SubscriptionInfo
import productcache.EhiProductCache as ProductCache
import base.interpay.service.iap.store.report.SubscriptionReporter
import com.ss.common.interpay.service.pipo_v3.toPriceInfo as toProductInfo
import com.ss.common.interpay.service.pipo_v3.toSubscriptionDetail as toSubscriptionInfo
import com.bytedance.pipo.iap.model.AbsIapProduct
import com.ss.common.interpay.service.timeout.PipoQueryTimeoutProtection
import java.util.concurrent.CopyOnWriteArrayList

/**
 * pipo observer for v3
 * handle all call back from pipo iap sdk.
 */
class PipoV3Observer : IapObserver {

    private val productCallbacks = CopyOnWriteArrayList<CallbackEntry<ProductCallback>>()

    private val subscriptionCallbacks = CopyOnWriteArrayList<CallbackEntry<SubscribeCallback>>()
    /**
     * These getters return the live lists themselves, so outside code that changes them changes
     * what later results are matched against.
     */
    val pendingProductCallbacks get() = productCallbacks
    val pendingSubscribeCallbacks get() = subscriptionCallbacks

    /**
     * add product callback, triggered once a product result with the same payload arrives
     * from pipo iap sdk
     * @param payload - payload the result is matched against
     * @param callback - product callback object
     */
    fun addProductCallback(payload: String, callback: ProductCallback) {
        // Product entries carry false and subscription entries true; contains relies on
        // CallbackEntry's equality, so an equal entry already queued is not added twice.
        val entry = CallbackEntry(payload, false, callback)
        if (!productCallbacks.contains(entry)) {
            productCallbacks.add(entry)
        }
    }

    fun removeProductCallback(callback: ProductCallback) {
        productCallbacks?.let {
            // Removes every entry holding this callback, whatever its payload.
            it.removeIf { entry -> entry.callback == callback }
        }
    }

    /**
     * add subscription callback, triggered once a subscription result with the same payload
     * arrives from pipo iap sdk
     */
    fun addSubscriptionCallback(
        payload: String,
        callback: SubscribeCallback
    ) {
        val entry = CallbackEntry(payload, true, callback)
        if (!subscriptionCallbacks.contains(entry)) {
            subscriptionCallbacks.add(entry)
        }
    }

    fun removeSubscriptionCallback(callback: SubscribeCallback) {
        subscriptionCallbacks?.let {
            it.removeIf { entry ->
                entry.callback == callback
            }
        }
    }

    /**
     * call back from pipo iap sdk with a subscription query result.
     *
     * @param result   - iap query result
     * @param products list of queried products
     * @param payload  payload the callback was registered with
     */
    override fun onSubscriptionResult(
        result: PurchaseResult?,
        products: List<AbsIapProduct>?,
        payload: String
    ) {
        result?.let {
            val subscriptionInfos = if (result.isSuccess) {
                val subscriptionInfos: MutableList<SubscriptionInfo> = ArrayList()
                // Products are converted in order, and any whose conversion yields null are
                // skipped.
                products?.forEach { absIapProduct ->
                    if (absIapProduct is PipoIapProduct) {
                        absIapProduct.toSubscriptionInfo()?.let { info ->
                            subscriptionInfos.add(info)
                        }
                    } else {
                        // This is a non-local return from the whole method, so one product that is
                        // not a Google Play product means nothing is cached, reported or
                        // delivered, and the waiting callback stays registered.
                        return
                    }
                }
                ProductCache.saveSubscriptions(subscriptionInfos)
                subscriptionInfos
            } else {
                null
            }
            // On a failed query the report receives null; on success it may receive an empty list.
            SubscriptionReporter.report(subscriptionInfos)
            val entry =
                subscriptionCallbacks.firstOrNull { it.payload == payload }
            Logger.debug("PipoPayManager", "get result $result  details ${products.toString()}")
            entry?.let {
                // Clearing the timeout and removing the entry before invoking means the callback
                // already sees its registration gone and may register again for the same payload.
                entry.callback?.let { PipoQueryTimeoutProtection.clearSubscribeTimeout(it) }
                subscriptionCallbacks.remove(entry)
                // A null message is passed on as an empty string.
                it.callback?.onSubscribeInfo(result.detailCode, result.code, subscriptionInfos, result.message ?: "")
            }
        }
    }

    override fun onProductResult(
        result: PurchaseResult?,
        products: List<AbsIapProduct>?,
        payload: String
    ) {
        result?.let {
            val productInfos = if (result.isSuccess) {
                val productInfos: MutableList<ProductInfo> = ArrayList()
                // Unlike subscriptions, every product is converted whatever its concrete type, and
                // nothing is skipped.
                products?.forEach { absIapProduct ->
                    productInfos.add(absIapProduct.toProductInfo())
                }
                ProductCache.saveProducts(productInfos)
                productInfos
            } else {
                null
            }
            // Matching, timeout clearing and removal follow the subscription path, but no report
            // is sent for product queries.
            val entry = productCallbacks.firstOrNull { it.payload == payload }
            entry?.let {
                entry.callback?.let { PipoQueryTimeoutProtection.clearProductTimeout(it) }
                productCallbacks.remove(entry)
                it.callback?.onProductQueryResult(result.detailCode, result.code, productInfos, result.message ?: "")
            }
        }
    }
}
