/*
 * Declares the in-app purchase operations callers use, extending IapService with four additions:
 * an init step taking a configuration and an IapVersion, a version getter, a JSON-string
 * launchIapPay overload and a single-product details lookup. The remaining members are redeclared
 * IapService members keyed mostly by an IapPaymentMethod. Many of them report results through a
 * callback or listener passed in, while getRiskInfo, hasInitialized, isFeatureSupported and
 * isSupportIapChannel return theirs directly. GeneralIapServiceImpl implements this by forwarding
 * every call to a delegate chosen in init, so init has to run before any other member there.
 */
package com.bytedance.pipo.iap.solution.general.service

import android.app.Activity
import app.pay.pipo.PayRequestInfo
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.iap.solution.general.enums.IapVersion
import com.bytedance.pipo.service.manager.iap.GetChannelConfigCallback
import com.bytedance.pipo.service.manager.iap.GetChannelConfigParams
import com.bytedance.pipo.service.manager.iap.IapService
import com.bytedance.pipo.service.manager.iap.QueryAbsIapProductCallback
import com.bytedance.pipo.service.manager.iap.QueryProductDetailsCallback
import com.bytedance.pipo.service.manager.iap.QueryPurchasesCallback
import com.bytedance.pipo.service.manager.iap.QueryPurchasesParams
import com.bytedance.pipo.service.manager.iap.QuerySubscriptionProductsCallback
import com.bytedance.pipo.service.manager.iap.google.ConsumeIapProductListener
import listener.ChannelUserIdListener
import listener.QueryUnAckOrderListener
import interceptor.ProductInterceptor
import config.IapConfiguration
import external.ExternalLinkCallback
import external.ExternalProgramAvailabilityCallback
import external.ExternalTransactionTokenCallback
import observer.IapObserver

/**
 * queryPurchaseByProductId and showInAppMessages are not redeclared here, yet they are still
 * members inherited from IapService, since GeneralIapServiceImpl overrides both.
 */
interface GeneralIapService : IapService {

    /**
     * Takes the version together with the configuration because the implementation uses the
     * version to pick its delegate and then hands both values on to that delegate.
     */
    fun init(configuration: IapConfiguration, version: IapVersion)

    fun getVersion(): IapVersion

    /**
     * Overload that carries the pay parameters as a JSON string instead of a PayRequestInfo; the
     * observer is nullable, so a caller may launch without watching the outcome.
     */
    fun launchIapPay(activity: Activity, paymentMethod: IapPaymentMethod, paramsJson: String,
                     iapObserver: IapObserver?)

    /**
     * Looks up a single product id, whereas queryProductDetails takes a list. The answer arrives
     * through a QueryAbsIapProductCallback rather than a QueryProductDetailsCallback.
     */
    fun queryProductDetailsCacheFirst(
        paymentMethod: IapPaymentMethod,
        productId: String, isSubscription: Boolean,
        callback: QueryAbsIapProductCallback
    )

    override fun addIapObserver(iapObserver: IapObserver)

    override fun checkExternalProgramAvailability(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalProgramAvailabilityCallback
    )

    override fun consumeProduct(
        iapPaymentMethod: IapPaymentMethod,
        subscription: Boolean,
        channelToken: String,
        consumeFinishedListener: ConsumeIapProductListener
    )

    override fun continueUnAckOrder(
        paymentMethod: IapPaymentMethod,
        iapChannelOrderData: AbsIapChannelOrderData,
        extraPayload: String?
    )

    override fun createExternalTransactionToken(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalTransactionTokenCallback
    )

    override fun getChannelConfigAsync(
        paymentMethod: IapPaymentMethod,
        params: GetChannelConfigParams,
        callback: GetChannelConfigCallback
    )

    override fun getChannelUserId(
        iapPaymentMethod: IapPaymentMethod,
        queryChannelUserIdListener: ChannelUserIdListener
    )

    /**
     * Backs the riskInfo extension property declared after this interface, so both routes return
     * the same map.
     */
    override fun getRiskInfo(): Map<String, String>

    override fun hasInitialized(): Boolean

    override fun isFeatureSupported(paymentMethod: IapPaymentMethod, feature: String): Boolean

    override fun isSupportIapChannel(paymentMethod: IapPaymentMethod): Boolean

    override fun jumpToNotExpiredSubscriptionManagerPage(
        paymentMethod: IapPaymentMethod,
        productId: String,
        packageName: String
    )

    override fun jumpToSubscriptionManagerPage(paymentMethod: IapPaymentMethod)

    override fun launchExternalLink(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        linkUri: String,
        callback: ExternalLinkCallback
    )

    /**
     * PayRequestInfo form of launchIapPay from IapService; it sits beside the JSON-string
     * overload, and callers choose between them by the type of the third argument.
     */
    override fun launchIapPay(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        request: PayRequestInfo,
        iapObserver: IapObserver?
    )

    override fun onAppResume()

    override fun queryProductDetails(
        paymentMethod: IapPaymentMethod,
        productIds: List<String>,
        isSubscription: Boolean,
        callback: QueryProductDetailsCallback
    )

    override fun queryPurchases(
        paymentMethod: IapPaymentMethod,
        params: QueryPurchasesParams,
        callback: QueryPurchasesCallback
    )

    override fun querySubscriptionProducts(
        paymentMethod: IapPaymentMethod,
        callback: QuerySubscriptionProductsCallback
    )

    override fun queryUnAckOrder(
        iapPaymentMethod: IapPaymentMethod,
        queryUnAckOrderListener: QueryUnAckOrderListener
    )

    override fun removeIapObserver(iapObserver: IapObserver)

    override fun setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill: Long)

    override fun setProductInterceptor(interceptor: ProductInterceptor)

}

/** Device risk data sent with a new order, read as a property by its Kotlin callers. */
val GeneralIapService.riskInfo: Map<String, String> get() = getRiskInfo()
