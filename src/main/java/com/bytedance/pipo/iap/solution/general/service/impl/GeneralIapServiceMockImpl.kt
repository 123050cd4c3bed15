/*
 * Implements the general in-app purchase service contract with bodies that take no action, so it
 * can sit wherever a GeneralIapService is expected without any payment channel behind it. It keeps
 * no state and needs no call order: init stores nothing, so hasInitialized answers false even
 * afterwards. Methods that report through a callback or listener never invoke it, so a caller
 * waiting on one gets no reply. Methods that return a value give fixed answers: UNKNOWN, false, an
 * empty map or a newly constructed PayResult.
 */
package com.bytedance.pipo.iap.solution.general.service.impl

import android.app.Activity
import app.pay.pipo.PayRequestInfo
import app.pay.pipo.PayResult
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.iap.solution.general.enums.IapVersion
import com.bytedance.pipo.iap.solution.general.service.GeneralIapService
import com.bytedance.pipo.service.manager.iap.ChannelInAppMessageCallback
import com.bytedance.pipo.service.manager.iap.GetChannelConfigCallback
import com.bytedance.pipo.service.manager.iap.GetChannelConfigParams
import com.bytedance.pipo.service.manager.iap.QueryAbsIapProductCallback
import com.bytedance.pipo.service.manager.iap.QueryProductDetailsCallback
import com.bytedance.pipo.service.manager.iap.QueryPurchaseByProductCallback
import com.bytedance.pipo.service.manager.iap.QueryPurchaseReason
import com.bytedance.pipo.service.manager.iap.QueryPurchasesCallback
import com.bytedance.pipo.service.manager.iap.QueryPurchasesParams
import com.bytedance.pipo.service.manager.iap.QuerySubscriptionProductsCallback
import com.bytedance.pipo.service.manager.iap.google.ConsumeIapProductListener
import interceptor.ProductInterceptor
import config.IapConfiguration
import external.ExternalLinkCallback
import external.ExternalProgramAvailabilityCallback
import external.ExternalTransactionTokenCallback
import observer.IapObserver
import listener.ChannelUserIdListener
import listener.QueryUnAckOrderListener

/**
 * No-op [GeneralIapService]: every call does nothing and queries report nothing supported.
 */
class GeneralIapServiceMockImpl : GeneralIapService {

    /**
     * Returns UNKNOWN regardless of the version passed to init, because init keeps nothing.
     */
    override fun getVersion(): IapVersion = IapVersion.UNKNOWN

    /**
     * Neither the configuration nor the version is kept, so calling this changes no other method's
     * result.
     */
    override fun init(configuration: IapConfiguration, version: IapVersion) {
    }

    /**
     * Stays false after init, so callers that gate work on initialization always treat this
     * service as not ready.
     */
    override fun hasInitialized(): Boolean {
        return false
    }

    override fun onAppResume() {
    }

    /**
     * The order data and extra payload are ignored; no acknowledgement is attempted and nothing is
     * reported back.
     */
    override fun continueUnAckOrder(
        paymentMethod: IapPaymentMethod,
        iapChannelOrderData: AbsIapChannelOrderData,
        extraPayload: String?
    ) {
    }

    /**
     * The listener is never called, so code waiting for unacknowledged orders gets no answer.
     */
    override fun queryUnAckOrder(iapPaymentMethod: IapPaymentMethod, queryUnAckOrderListener: QueryUnAckOrderListener) {
    }

    /**
     * No lookup happens and the callback is never invoked, whether productIds is empty or not.
     */
    override fun queryProductDetails(
        paymentMethod: IapPaymentMethod,
        productIds: List<String>,
        isSubscription: Boolean,
        callback: QueryProductDetailsCallback
    ) {
    }

    /**
     * No cache or channel is consulted, and the callback receives nothing.
     */
    override fun queryProductDetailsCacheFirst(
        paymentMethod: IapPaymentMethod,
        productId: String,
        isSubscription: Boolean,
        callback: QueryAbsIapProductCallback
    ) {
    }

    override fun querySubscriptionProducts(
        paymentMethod: IapPaymentMethod,
        callback: QuerySubscriptionProductsCallback
    ) {
    }

    /**
     * The activity is untouched and the observer, null or not, is never notified, so no payment
     * flow starts.
     */
    override fun launchIapPay(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        request: PayRequestInfo,
        iapObserver: IapObserver?
    ) {
    }

    override fun setProductInterceptor(interceptor: ProductInterceptor) {
    }

    /**
     * Observers are not stored, so adding and removing are independent no-ops and adding the same
     * observer twice changes nothing.
     */
    override fun addIapObserver(iapObserver: IapObserver) {
    }

    override fun removeIapObserver(iapObserver: IapObserver) {
    }

    /**
     * Returns false for every payment method and feature name, known or not.
     */
    override fun isFeatureSupported(paymentMethod: IapPaymentMethod, feature: String): Boolean {
        return false
    }

    override fun isSupportIapChannel(paymentMethod: IapPaymentMethod): Boolean {
        return false
    }

    /**
     * The JSON parameters are neither parsed nor checked.
     */
    override fun launchIapPay(activity: Activity, paymentMethod: IapPaymentMethod, paramsJson: String, iapObserver: IapObserver?) {
    }

    override fun getRiskInfo(): Map<String, String> {
        // Each call builds a new empty map, so callers see no risk entries.
        return HashMap()
    }

    override fun getChannelUserId(
        iapPaymentMethod: IapPaymentMethod,
        queryChannelUserIdListener: ChannelUserIdListener
    ) {
    }

    override fun jumpToSubscriptionManagerPage(paymentMethod: IapPaymentMethod) {
    }

    override fun jumpToNotExpiredSubscriptionManagerPage(
        paymentMethod: IapPaymentMethod,
        productId: String,
        packageName: String
    ) {
    }

    override fun showInAppMessages(
        paymentMethod: IapPaymentMethod,
        activity: Activity,
        callback: ChannelInAppMessageCallback
    ): PayResult {
        // No message is shown and the callback is not called; the caller only receives this
        // default-constructed result.
        return PayResult()
    }

    override fun getChannelConfigAsync(
        paymentMethod: IapPaymentMethod,
        params: GetChannelConfigParams,
        callback: GetChannelConfigCallback
    ) {
    }

    override fun checkExternalProgramAvailability(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalProgramAvailabilityCallback
    ) {
    }

    override fun createExternalTransactionToken(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalTransactionTokenCallback
    ) {
    }

    override fun launchExternalLink(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        linkUri: String,
        callback: ExternalLinkCallback
    ) {
    }

    /**
     * The timeout is discarded, so any value, including zero or a negative number, is accepted
     * without effect.
     */
    override fun setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill: Long) {
    }

    override fun queryPurchases(
        paymentMethod: IapPaymentMethod,
        params: QueryPurchasesParams,
        callback: QueryPurchasesCallback
    ) {
    }

    override fun queryPurchaseByProductId(
        productId: String,
        isSubscription: Boolean,
        queryReason: QueryPurchaseReason,
        callback: QueryPurchaseByProductCallback
    ) {
    }

    /**
     * The channel token is not consumed and the listener never learns an outcome.
     */
    override fun consumeProduct(
        iapPaymentMethod: IapPaymentMethod,
        isSubs: Boolean,
        channelToken: String,
        consumeFinishedListener: ConsumeIapProductListener
    ) {
    }
}
