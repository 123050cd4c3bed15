/*
 * Receives callbacks from the payment SDK and routes each one to a callback that a caller
 * registered earlier under a payload string. Callers add pay, product or subscription callbacks.
 * When the matching SDK callback arrives, the result is turned into ProductDetail or
 * SubscriptionDetail lists, cached in ProductCache, and matched to a pending entry by payload.
 * That entry is removed before its callback runs. Init results skip this matching and go straight
 * to the constructor lambda. The three CopyOnWriteArrayLists are the shared state between the
 * register, notify and remove calls.
 */
package com.ss.common.interpay.service

import lib.sdk.pay.iap.base.model.IapResult
import lib.sdk.pay.iap.base.model.listener.PipoListener
import lib.sdk.pay.iap.google.product.GoogleIapProduct
import lib.sdk.monitor.api.ensure.ext.ensureNotReachHere
import lib.tracker.event.builder.EventBuilder
import logging.Logger
import lib.app.pay.membership.iap.cache.ProductCache
import lib.app.pay.membership.iap.callback.PayCallback
import lib.app.pay.membership.iap.callback.PendingCallback
import lib.app.pay.membership.iap.callback.ProductCallback
import lib.app.pay.membership.iap.callback.SubscriptionCallback
import lib.app.pay.membership.iap.model.ProductDetail
import lib.app.pay.membership.iap.model.SubscriptionDetail
import lib.app.pay.membership.iap.query.QueryHelper
import lib.app.pay.membership.iap.listener.PayResultListener
import com.bytedance.globalpayment.iap.common.ability.model.OrderInfo
import com.bytedance.globalpayment.iap.model.AbsIapProduct
import com.bytedance.globalpayment.iap.model.IapPaymentMethod
import com.ss.common.interpay.service.callback.PipoQueryTimeoutProtection
import java.util.concurrent.CopyOnWriteArrayList

class EhiPipoObserver (private val onPipoInitCallback: (IapResult?) -> Unit) : PipoListener {
    /**
     * Holds pending registrations with their payload. A CopyOnWriteArrayList lets the notify paths
     * search and remove entries while other threads register, because iteration works on a
     * snapshot.
     */
    private val payCallbacks = CopyOnWriteArrayList<PendingCallback<PayCallback>>()
    private val productCallbacks = CopyOnWriteArrayList<PendingCallback<ProductCallback>>()
    private val subscriptionCallbacks =
        CopyOnWriteArrayList<PendingCallback<SubscriptionCallback>>()
    private val queryHelper = QueryHelper()

    override fun onInitCallback(method: IapPaymentMethod?, result: IapResult?) {
        val msg = "onInitCallback ${result?.describe()}"
        Logger.info("Membership", "tag:EhiPipoObserver  msg:$msg")
        Logger.debug("EhiPipoObserver", msg)

        // Forwards the raw result, which may be null, without checking whether init succeeded.
        onPipoInitCallback.invoke(result)
    }

    override fun onPayCallback(result: IapResult?, info: OrderInfo?) {
        val msg = "onPayCallback ${result?.describe()} ${info?.toJson()}"
        Logger.info("Membership", "tag:EhiPipoObserver  msg:$msg")
        Logger.debug("EhiPipoObserver", msg)
        notifyPayListener(result, info)
    }

    override fun onProductsCallback(result: IapResult?, products: List<out AbsIapProduct>?) {
        try {
            handleQueryResult(result, products)
        } catch (e: Exception) {
            // Exceptions thrown while converting products are reported through ensureNotReachHere
            // and swallowed, so they do not propagate back into the SDK listener.
            e.ensureNotReachHere()
        }
    }

    override fun onPayTimeOut(info: OrderInfo?) {
        val msg = "onPayTimeOutCallback $info"
        Logger.info("Membership", "tag:EhiPipoObserver  msg:$msg")
        Logger.debug("EhiPipoObserver", msg)
        // A timeout is delivered as a failure result with code and detail code -1 and no order
        // info. notifyPayListener therefore compares payloads against null.
        notifyPayListener(IapResult(-1, -1, "pay timeout"), null)
    }

    /**
     * A null result does nothing and calls no callback. On failure, details stays null, so nothing
     * is cached and no event is sent, but a matching pending callback still receives null.
     */
    fun handleQueryResult(result: IapResult?, products: List<AbsIapProduct>?) {
        result?.let { result ->
            val details = if (result.isSuccess) {
                arrayListOf<SubscriptionDetail>().apply {
                    products?.forEach { product ->
                        if (product is GoogleIapProduct) {
                            // Offer path: uses the first subscription offer. Its last pricing
                            // phase fills both regular price slots, and its first phase fills the
                            // introductory price and the currency. The final flag is true. If the
                            // offer or either phase is missing, the product adds nothing.
                            val detail = if (product.offerDetails != null) {
                                val offer = product.offerDetails!!.subscriptionOfferDetails?.firstOrNull()
                                offer?.let {
                                    val first = offer.pricingPhases.pricingPhaseList.firstOrNull()
                                    val last = offer.pricingPhases.pricingPhaseList.lastOrNull()

                                    if (first != null && last != null) {
                                        SubscriptionDetail(
                                            product.productId,
                                            last.priceAmountMicros,
                                            last.formattedPrice,
                                            last.priceAmountMicros,
                                            last.formattedPrice,
                                            first.priceAmountMicros,
                                            first.formattedPrice,
                                            first.priceCurrencyCode,
                                            true
                                        )
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                // SKU path: the original price fills both regular slots and the
                                // introductory price fills the third. The flag is false, and a
                                // product without skuDetails adds nothing.
                                product.skuDetails?.let {
                                    SubscriptionDetail(
                                        product.productId,
                                        it.originalPriceAmountMicros,
                                        it.originalPrice,
                                        it.originalPriceAmountMicros,
                                        it.originalPrice,
                                        it.introductoryPriceAmountMicros,
                                        it.introductoryPrice,
                                        it.priceCurrencyCode,
                                        false
                                    )
                                }

                            }
                            detail?.let {
                                add(it)
                            }
                        } else {
                            // a product that is not a Google product aborts the whole result handling
                            return
                        }
                    }

                    // Runs for every successful result, so an empty list is cached when products
                    // is null or every product yielded null.
                    ProductCache.cacheSubscriptions(this)
                }
            } else {
                null
            }

            details?.let {
                // Non-offer entries count as old_count and the rest as new_count. For example, 3
                // details with 1 non-offer send old_count 1 and new_count 2.
                val newProducts = it.filter { !it.isOffer }
                val pairs = arrayOf<Pair<String, Any?>>(
                    "old_count" to newProducts.size,
                    "new_count" to it.size - newProducts.size
                )
                val event = EventBuilder.create("dev_gp_query_product_version")
                for (pair in pairs) {
                    val value = pair.second
                    if (value != null) {
                        event.params.put(pair.first, value)
                    }
                }
                event.send()
            }

            // Only the first entry whose payload equals the result's payload is served. Other
            // entries with the same payload stay queued for later results.
            val pending = subscriptionCallbacks.firstOrNull { pending ->
                pending.payload == result.payload
            }
            Logger.debug("PipoPayManager", "get result $result  details $products")
            if (pending != null) {
                PipoQueryTimeoutProtection.instance.clearSubscribeTimeout(pending.callback)
                // The entry is removed before onResult, so each registration fires at most once. A
                // registration made inside onResult is not removed by this call.
                subscriptionCallbacks.remove(pending)
                pending.callback.onResult(
                    result.code,
                    result.detailCode,
                    result.message ?: "",
                    details
                )
            }
        }
    }

    override fun onQueryProductsCallback(
        method: IapPaymentMethod?,
        result: IapResult?,
        products: List<AbsIapProduct>?
    ) {
        try {
            notifyProductListeners(result, products)
        } catch (e: Exception) {
            e.ensureNotReachHere()
        }
    }

    fun addSubscriptionCallback(payload: String, callback: SubscriptionCallback) {
        val pendingCallback = PendingCallback(payload, true, callback)
        // Duplicates are detected with PendingCallback's own equality, so a repeated payload with
        // another callback may still be added.
        if (!subscriptionCallbacks.contains(pendingCallback)) {
            subscriptionCallbacks.add(pendingCallback)
        }
    }

    fun addPayCallback(payLoad: String, isIap: Boolean, callback: PayCallback) {
        val pendingCallback = PendingCallback(payLoad, isIap, callback)
        if (!payCallbacks.contains(pendingCallback)) {
            payCallbacks.add(pendingCallback)
        }
    }

    fun notifyPayListener(result: IapResult?, info: OrderInfo?) {
        if (result == null) {
            return
        }
        // Matches on the order's extraPayload. When info is null, only an entry whose payload is
        // null would match.
        val pending = payCallbacks.find { it.payload == info?.extraPayload }
        Logger.debug("EhiPipoObserver", "notifyPayListener result")
        if (pending != null) {
            // The entry is removed before notifying, so one registration receives one pay result.
            payCallbacks.remove(pending)
            (pending.callback as PayResultListener).onResult(result, info)
        }
    }

    fun addProductCallback(payload: String, callback: ProductCallback) {
        val pendingCallback = PendingCallback(payload, false, callback)
        if (!productCallbacks.contains(pendingCallback)) {
            productCallbacks.add(pendingCallback)
        }
    }

    fun notifyProductListeners(result: IapResult?, products: List<AbsIapProduct>?) {
        result?.let { res ->
            val productDetails = if (res.isSuccess) {
                arrayListOf<ProductDetail>().apply {
                    // Null product fields become empty strings, while priceAmountMicros is passed
                    // through unchanged.
                    products?.let {
                        products.forEach {
                            add(
                                ProductDetail(
                                    it.productId ?: "",
                                    it.price ?: "",
                                    it.priceCurrencyCode ?: "",
                                    it.priceAmountMicros
                                )
                            )
                        }
                    }
                    // The list is cached on every success, including an empty list when products
                    // is null.
                    ProductCache.cacheProducts(this)
                }
            } else {
                null
            }
            // Only the first pending entry with an equal payload is served and removed. A failed
            // result still reaches it, with null details.
            val pending = productCallbacks.find { pending -> pending.payload == res.payload }
            if (pending != null) {
                PipoQueryTimeoutProtection.instance.clearProductTimeout(pending.callback)
                productCallbacks.remove(pending)
                pending.callback.onResult(
                    res.code,
                    res.detailCode,
                    res.message ?: "",
                    productDetails
                )
            }
        }
    }

    fun removeSubscriptionCallback(callback: SubscriptionCallback) {
        // Removes every entry holding this callback, whatever its payload, for example when a
        // caller gives up on a query.
        subscriptionCallbacks.removeAll { it.callback == callback }
    }

    fun removeProductCallback(callback: ProductCallback) {
        productCallbacks.removeAll { it.callback == callback }
    }
}
