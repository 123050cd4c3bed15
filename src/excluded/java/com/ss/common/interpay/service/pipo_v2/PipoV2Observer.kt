/*
 * Routes in-app purchase SDK events to app-level callbacks that callers register under a payload
 * string. When the SDK reports a result, the matching notify method first converts the products
 * into ProductInfo or SubscriptionInfo and saves them to CacheHolder.PRODUCT_CACHE on success. It
 * then removes the first entry whose payload equals the result's payload and invokes it, so each
 * registration is answered at most once. Initialization results go straight to the constructor's
 * lambda. All three lists are CopyOnWriteArrayList, so each lookup iterates a snapshot while other
 * threads add or remove entries.
 */
package com.ss.common.interpay.service.pipo_v2

import lib.sdk.monitor.core.api.exception.ErrorReporter
import lib.sdk.payment.iap.common.result.IapResult
import lib.sdk.payment.iap.common.result.observer.IapObserver
import lib.sdk.payment.iap.google.product.GoogleProduct
import logging.Logger
import lib.app.base.pay.membership.callback.CallbackEntry
import lib.app.base.pay.membership.callback.ProductCallback
import lib.app.base.pay.membership.callback.SubscribeCallback
import lib.app.base.pay.membership.model.ProductInfo
import lib.app.base.pay.membership.model.SubscriptionInfo
import lib.app.feature.purchase.core.cache.CacheHolder
import lib.app.feature.purchase.core.order.PayCallback
import lib.app.feature.purchase.core.order.PayCallbackHolder.PayCallbackImpl
import lib.app.feature.purchase.core.report.subscription.SubscriptionReporter
import com.bytedance.globalpayment.iap.common.ability.model.OrderInfo
import com.bytedance.globalpayment.iap.model.AbsIapProduct
import com.bytedance.globalpayment.iap.model.IapPaymentMethod
import com.ss.common.interpay.service.timeout.PipoQueryTimeoutProtection
import java.util.concurrent.CopyOnWriteArrayList

class PipoV2Observer(private val onPipoInitCallback: (IapResult?) -> Unit) : IapObserver {

    /**
     * Pending registrations, one entry per payload and callback, consumed when a matching result
     * arrives or removed explicitly.
     */
    private val payCallbacks = CopyOnWriteArrayList<CallbackEntry<PayCallback>>()
    private val productCallbacks = CopyOnWriteArrayList<CallbackEntry<ProductCallback>>()
    private val subscriptionCallbacks = CopyOnWriteArrayList<CallbackEntry<SubscribeCallback>>()

    override fun onInitCallback(paymentMethod: IapPaymentMethod?, iapResult: IapResult?) {
        Logger.d("Membership", "tag:EhiPipoObserver  msg:onInitCallback ${iapResult?.toLogString()}")
        // The result is passed on unchanged, null included.
        onPipoInitCallback.invoke(iapResult)
    }

    override fun onPayCallback(iapResult: IapResult?, orderInfo: OrderInfo?) {
        Logger.d("Membership", "tag:EhiPipoObserver  msg:onPayCallback ${iapResult?.toLogString()} ${orderInfo?.toJson()}")
        notifyPayListener(iapResult, orderInfo)
    }

    /**
     * Does nothing for a null result. The entry is chosen by comparing each stored payload with
     * the order's extraPayload, or with null when there is no order. It is removed before the
     * callback runs, so a repeated report for the same payload finds nothing to call.
     */
    fun notifyPayListener(iapResult: IapResult?, orderInfo: OrderInfo?) {
        if (iapResult != null){
            val entry = payCallbacks.firstOrNull { it.payload == orderInfo?.extraPayload }
            Logger.d("EhiPipoObserver", "notifyPayListener result")
            entry?.let {
                payCallbacks.remove(it)
                (it.callback as PayCallbackImpl).onPayResult(iapResult, orderInfo)
            }
        }
    }

    override fun onPayTimeOutCallback( orderInfo: OrderInfo?) {
        Logger.d("Membership", "tag:EhiPipoObserver  msg:onPayTimeOutCallback $orderInfo")
        // Builds a failure result with code and detail code -1 and passes no order info, so the
        // lookup compares payloads against null.
        notifyPayListener(IapResult(-1, -1, "pay timeout"), null)
    }

    override fun onQueryProductsCallback(paymentMethod: IapPaymentMethod?, iapResult: IapResult?, iapProducts: List<AbsIapProduct>?) {
        // Exceptions from conversion or from the callback are sent to ErrorReporter rather than
        // propagating into the SDK.
        try {
            notifyProductListener(iapResult, iapProducts)
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }

    }

    /**
     * On a failed result the list stays null, the cache is left as it was, and the callback
     * receives null. A missing id, price or currency becomes an empty string, while
     * priceAmountMicros passes through as is.
     */
    fun notifyProductListener(iapResult: IapResult?, iapProducts: List<AbsIapProduct>?) {
        if (iapResult != null){
            var prodocutList :ArrayList<ProductInfo>? = null
            if (iapResult.isSuccess){
                prodocutList = ArrayList()
                iapProducts?.forEach {
                    val product = ProductInfo(it.productId?:"", it.price?:"", it.priceCurrencyCode?:"", it.priceAmountMicros)
                    prodocutList.add(product)
                }
                CacheHolder.PRODUCT_CACHE.saveProducts(prodocutList)
            }
            // Only the first entry with this payload is served; other entries with the same
            // payload stay registered.
            val entry = productCallbacks.firstOrNull { it.payload == iapResult.payload }
            entry?.let {
                PipoQueryTimeoutProtection.removeProductCallback(it.callback)
                productCallbacks.remove(it)
                it.callback.onProductsResult(iapResult.code, iapResult.detailCode.toString(), iapResult.message?:"", prodocutList)
            }
        }
    }

    /**
     * Follows the same flow as notifyProductListener but builds SubscriptionInfo. Products with
     * productDetails use their first offer, products with only skuDetails use its fields, and a
     * product with neither is dropped. Unlike the product path, SubscriptionReporter.report runs
     * on failure too and then receives null.
     */
    fun notifySubscriptionListener(iapResult: IapResult?, iapProducts: List<AbsIapProduct>?) {
        if (iapResult != null){
            var prodocutList :ArrayList<SubscriptionInfo>? = null
            if (iapResult.isSuccess){
                prodocutList = ArrayList()
                iapProducts?.forEach {product->
                    var productInfo : SubscriptionInfo? = null
                    // Any product that is not a Google product ends the whole notification.
                    val googleProduct = product as? GoogleProduct ?: return
                    val productDetails = googleProduct.productDetails
                    if (productDetails != null) {
                        // First pricing phase holds the introductory price, the last one the original price.
                        val offerDetail = productDetails.i?.firstOrNull() ?: return@forEach
                        // With phases [trial, monthly], the introductory fields come from trial
                        // and the regular ones from monthly. With a single phase, both sets come
                        // from the same element.
                        val firstPricingPhase = offerDetail.d.a.firstOrNull() ?: return@forEach
                        val lastPricingPhase = offerDetail.d.a.lastOrNull() ?: return@forEach
                        // The last phase's values fill both the regular and the original price
                        // positions.
                        productInfo = SubscriptionInfo(googleProduct.productId,
                                lastPricingPhase.b,
                                lastPricingPhase.a,
                                lastPricingPhase.b,
                                lastPricingPhase.a,
                                firstPricingPhase.b,
                                firstPricingPhase.a,
                                firstPricingPhase.c,
                                isV2 = true)
                    } else {
                        // Used only when productDetails is null, and flagged with isV2 = false.
                        val googleSkuDetails = googleProduct.skuDetails
                        if (googleSkuDetails != null) {
                            productInfo = SubscriptionInfo(googleProduct.productId,
                                    googleSkuDetails.d(),
                                    googleSkuDetails.originalPrice,
                                    googleSkuDetails.d(),
                                    googleSkuDetails.originalPrice,
                                    googleSkuDetails.b(),
                                    googleSkuDetails.introductoryPrice,
                                    googleSkuDetails.priceCurrencyCode,
                                    isV2 = false)
                        }
                    }
                    if (productInfo != null) {
                        prodocutList.add(productInfo)
                    }
                }
                // Reached only on success. The list may be empty if every product was skipped.
                CacheHolder.PRODUCT_CACHE.saveSubscriptions(prodocutList)
            }
            SubscriptionReporter.report(prodocutList)
            // Matching happens after caching and reporting, so those steps run even when no
            // callback is waiting.
            val entry = subscriptionCallbacks.firstOrNull { it.payload == iapResult.payload }
            Logger.d("PipoPayManager", "get result $iapResult  details $iapProducts")
            entry?.let {
                PipoQueryTimeoutProtection.removeSubscriptionCallback(it.callback)
                subscriptionCallbacks.remove(it)
                it.callback.onSubscriptionsResult(iapResult.code, iapResult.detailCode.toString(), iapResult.message?:"", prodocutList)
            }
        }
    }

    override fun onQuerySubscriptionsCallback(iapResult: IapResult?, iapProducts: List<AbsIapProduct>?) {
        try {
            notifySubscriptionListener(iapResult, iapProducts)
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
    }

    /**
     * Subscription entries are always created with true as the second argument, and product
     * entries with false. contains relies on CallbackEntry equality, so a repeat registration is
     * skipped only when the two entries compare equal.
     */
    fun addSubscriptionCallback(payload: String, callback: SubscribeCallback) {
        val newCallback = CallbackEntry(payload, true, callback)
        if (!subscriptionCallbacks.contains(newCallback)) {
            subscriptionCallbacks.add(newCallback)
        }
    }

    /**
     * The caller supplies isPaying here; the entry is answered once by notifyPayListener, either
     * from a pay result or from a timeout.
     */
    fun addPayCallback(payLoad: String, isPaying: Boolean, callback: PayCallback) {
        val newCallback = CallbackEntry(payLoad, isPaying, callback)
        if(!this.payCallbacks.contains(newCallback)) {
            this.payCallbacks.add(newCallback)
        }
    }

    fun addProductCallback(payload: String, callback: ProductCallback) {
        val newCallback = CallbackEntry(payload, false, callback)
        if (!productCallbacks.contains(newCallback)) {
            productCallbacks.add(newCallback)
        }
    }

    /**
     * Removes every entry holding this callback, whatever its payload.
     */
    fun removeSubscriptionCallback(callback: SubscribeCallback) {
        subscriptionCallbacks?.removeAll { it.callback == callback }
    }

    /**
     * Removes every entry holding this callback, whatever its payload.
     */
    fun removeProductCallback(callback: ProductCallback) {
        productCallbacks?.removeAll { it.callback == callback }
    }
}
