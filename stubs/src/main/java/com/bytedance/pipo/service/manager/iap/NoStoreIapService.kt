// Stand-in for the pipo payment SDK's IAP channel (Google Play billing behind it), which no registry
// serves: no store is reachable, so no channel or feature is supported, a payment ends unpaid
// (NOT_AVAILABLE) for its observers, and product queries answer NOT_AVAILABLE with no product.
package com.bytedance.pipo.service.manager.iap

import android.app.Activity
import app.pay.pipo.PayRequestInfo
import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.service.manager.iap.google.ConsumeIapProductListener
import external.ExternalLinkCallback
import external.ExternalProgramAvailabilityCallback
import external.ExternalTransactionTokenCallback
import interceptor.ProductInterceptor
import listener.ChannelUserIdListener
import listener.QueryUnAckOrderListener
import observer.IapObserver
import java.util.concurrent.CopyOnWriteArrayList

class NoStoreIapService : IapExternalService {
    private val observers = CopyOnWriteArrayList<IapObserver>()
    @Volatile
    private var initialized = false

    private fun notAvailable() = PayResult(NOT_AVAILABLE, "no store available")

    override fun init() {
        initialized = true
    }

    override fun hasInitialized(): Boolean = initialized

    override fun addIapObserver(iapObserver: IapObserver) {
        observers.addIfAbsent(iapObserver)
    }

    override fun removeIapObserver(iapObserver: IapObserver) {
        observers.remove(iapObserver)
    }

    override fun launchIapPay(activity: Activity, paymentMethod: IapPaymentMethod, request: PayRequestInfo, iapObserver: IapObserver?) {
        val result = notAvailable()
        observers.forEach { it.onPayResult(result, null) }
        if (iapObserver != null && iapObserver !in observers) iapObserver.onPayResult(result, null)
    }

    override fun queryProductDetails(paymentMethod: IapPaymentMethod, productIds: List<String>, isSubscription: Boolean, callback: QueryProductDetailsCallback) {
        callback.onResponse(notAvailable(), emptyList())
    }

    override fun queryProductDetailsCacheFirst(paymentMethod: IapPaymentMethod, productId: String, isSubscription: Boolean, callback: QueryAbsIapProductCallback) {
        callback.onResponse(notAvailable(), null, null, false)
    }

    override fun getChannelConfigAsync(paymentMethod: IapPaymentMethod, params: GetChannelConfigParams, callback: GetChannelConfigCallback) {
        callback.onResponse(notAvailable(), null)
    }

    override fun showInAppMessages(paymentMethod: IapPaymentMethod, activity: Activity, callback: ChannelInAppMessageCallback): PayResult = notAvailable()

    override fun isFeatureSupported(paymentMethod: IapPaymentMethod, feature: String): Boolean = false

    override fun isSupportIapChannel(paymentMethod: IapPaymentMethod): Boolean = false

    override fun getRiskInfo(): Map<String, String> = emptyMap()

    // Nothing is bought, so there is nothing to consume, continue, query or look up below.
    override fun checkExternalProgramAvailability(paymentMethod: IapPaymentMethod, programType: ExternalProgramType, callback: ExternalProgramAvailabilityCallback) {}
    override fun consumeProduct(iapPaymentMethod: IapPaymentMethod, subscription: Boolean, channelToken: String, consumeFinishedListener: ConsumeIapProductListener) {}
    override fun continueUnAckOrder(paymentMethod: IapPaymentMethod, iapChannelOrderData: AbsIapChannelOrderData, extraPayload: String?) {}
    override fun createExternalTransactionToken(paymentMethod: IapPaymentMethod, programType: ExternalProgramType, callback: ExternalTransactionTokenCallback) {}
    override fun getChannelUserId(iapPaymentMethod: IapPaymentMethod, queryChannelUserIdListener: ChannelUserIdListener) {}
    override fun jumpToNotExpiredSubscriptionManagerPage(paymentMethod: IapPaymentMethod, productId: String, packageName: String) {}
    override fun jumpToSubscriptionManagerPage(paymentMethod: IapPaymentMethod) {}
    override fun launchExternalLink(activity: Activity, paymentMethod: IapPaymentMethod, programType: ExternalProgramType, linkUri: String, callback: ExternalLinkCallback) {}
    override fun onAppResume() {}
    override fun queryPurchaseByProductId(productId: String, isSubscription: Boolean, queryReason: QueryPurchaseReason, callback: QueryPurchaseByProductCallback) {}
    override fun queryPurchases(paymentMethod: IapPaymentMethod, params: QueryPurchasesParams, callback: QueryPurchasesCallback) {}
    override fun querySubscriptionProducts(paymentMethod: IapPaymentMethod, callback: QuerySubscriptionProductsCallback) {}
    override fun queryUnAckOrder(iapPaymentMethod: IapPaymentMethod, queryUnAckOrderListener: QueryUnAckOrderListener) {}
    override fun setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill: Long) {}
    override fun setProductInterceptor(interceptor: ProductInterceptor) {}

    companion object {
        /** The result code of every payment and query: no store is available. */
        const val NOT_AVAILABLE = -1
    }
}
