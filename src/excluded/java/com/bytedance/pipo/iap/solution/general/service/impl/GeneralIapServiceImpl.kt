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
import listener.ChannelUserIdListener
import listener.QueryUnAckOrderListener
import interceptor.ProductInterceptor
import config.IapConfiguration
import external.ExternalLinkCallback
import external.ExternalProgramAvailabilityCallback
import external.ExternalTransactionTokenCallback
import observer.IapObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Chooses one version-specific GeneralIapService in init and forwards every other call to it
 * unchanged.
 */
class GeneralIapServiceImpl : GeneralIapService {

    /**
     * Guards init so the delegate is chosen and initialised at most once, even when init is called
     * concurrently.
     */
    private val hasInit = AtomicBoolean(false)

    /**
     * Assigned only in init. Any forwarding method, including hasInitialized, throws
     * UninitializedPropertyAccessException if called before init.
     */
    private lateinit var iapService: GeneralIapService

    override fun init(configuration: IapConfiguration, version: IapVersion) {
        // Only the first caller gets false and proceeds. Later callers return at once, even while
        // the first is still assigning iapService, so the service is usable only after that first
        // init returns.
        if (hasInit.getAndSet(true)) return
        iapService = when (version) {
            IapVersion.V2 -> {
                // The V2 adapter is loaded reflectively; fall back to the mock if it can't be created
                try {
                    val clazzName = "com.bytedance.pipo.iap.solution.v2adapt.service.impl.IapServiceV2"
                    val clazz = Class.forName(clazzName)
                    // Class.newInstance needs an accessible no-argument constructor. A class that
                    // is not a GeneralIapService fails this cast, and the catch below handles that
                    // too.
                    clazz.newInstance() as GeneralIapService
                } catch (t: Throwable) {
                    // Any Throwable is caught, including linkage errors; the failure is only
                    // printed, and nothing is reported to the caller.
                    t.printStackTrace()
                    GeneralIapServiceMockImpl()
                }
            }

            IapVersion.V3 -> {
                IapServiceV3()
            }

            else -> {
                // UNKNOWN lands here.
                GeneralIapServiceMockImpl()
            }
        }
        // The delegate gets the requested version even when the mock replaced V2. It runs after
        // the flag is set, so an exception here still blocks a retry.
        iapService.init(configuration, version)
    }

    override fun getVersion(): IapVersion {
        return iapService.getVersion()
    }

    override fun launchIapPay(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        paramsJson: String,
        iapObserver: IapObserver?
    ) {
        iapService.launchIapPay(activity, paymentMethod, paramsJson, iapObserver)
    }

    override fun queryProductDetailsCacheFirst(
        paymentMethod: IapPaymentMethod,
        productId: String,
        isSubscription: Boolean,
        callback: QueryAbsIapProductCallback
    ) {
        iapService.queryProductDetailsCacheFirst(
            paymentMethod,
            productId,
            isSubscription,
            callback
        )
    }

    /**
     * Not a safe pre-init probe: it dereferences iapService, which throws until init has assigned
     * it.
     */
    override fun hasInitialized() = iapService.hasInitialized()

    override fun queryPurchases(
        paymentMethod: IapPaymentMethod,
        params: QueryPurchasesParams,
        callback: QueryPurchasesCallback
    ) {
        iapService.queryPurchases(paymentMethod, params, callback)
    }

    override fun getChannelUserId(
        iapPaymentMethod: IapPaymentMethod,
        queryChannelUserIdListener: ChannelUserIdListener
    ) {
        iapService.getChannelUserId(iapPaymentMethod, queryChannelUserIdListener)
    }

    override fun querySubscriptionProducts(
        paymentMethod: IapPaymentMethod,
        callback: QuerySubscriptionProductsCallback
    ) {
        iapService.querySubscriptionProducts(paymentMethod, callback)
    }

    override fun queryProductDetails(
        paymentMethod: IapPaymentMethod,
        productIds: List<String>,
        isSubscription: Boolean,
        callback: QueryProductDetailsCallback
    ) {
        iapService.queryProductDetails(paymentMethod, productIds, isSubscription, callback)
    }

    /**
     * Inherited from IapService and not redeclared in GeneralIapService; it is forwarded the same
     * way as the rest.
     */
    override fun queryPurchaseByProductId(
        productId: String,
        isSubscription: Boolean,
        queryReason: QueryPurchaseReason,
        callback: QueryPurchaseByProductCallback
    ) {
        iapService.queryPurchaseByProductId(productId, isSubscription, queryReason, callback)
    }

    override fun queryUnAckOrder(
        iapPaymentMethod: IapPaymentMethod,
        queryUnAckOrderListener: QueryUnAckOrderListener
    ) {
        iapService.queryUnAckOrder(iapPaymentMethod, queryUnAckOrderListener)
    }

    override fun isSupportIapChannel(paymentMethod: IapPaymentMethod): Boolean {
        return iapService.isSupportIapChannel(paymentMethod)
    }

    override fun isFeatureSupported(paymentMethod: IapPaymentMethod, feature: String): Boolean {
        return iapService.isFeatureSupported(paymentMethod, feature)
    }

    override fun consumeProduct(
        iapPaymentMethod: IapPaymentMethod,
        subscription: Boolean,
        channelToken: String,
        consumeFinishedListener: ConsumeIapProductListener
    ) {
        iapService.consumeProduct(
            iapPaymentMethod,
            subscription,
            channelToken,
            consumeFinishedListener
        )
    }

    override fun continueUnAckOrder(
        paymentMethod: IapPaymentMethod,
        iapChannelOrderData: AbsIapChannelOrderData,
        extraPayload: String?
    ) {
        iapService.continueUnAckOrder(paymentMethod, iapChannelOrderData, extraPayload)
    }

    override fun addIapObserver(iapObserver: IapObserver) {
        iapService.addIapObserver(iapObserver)
    }

    override fun removeIapObserver(iapObserver: IapObserver) {
        iapService.removeIapObserver(iapObserver)
    }

    override fun setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill: Long) {
        iapService.setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill)
    }

    override fun launchIapPay(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        request: PayRequestInfo,
        iapObserver: IapObserver?
    ) {
        iapService.launchIapPay(activity, paymentMethod, request, iapObserver)
    }

    override fun onAppResume() {
        iapService.onAppResume()
    }

    override fun setProductInterceptor(interceptor: ProductInterceptor) {
        iapService.setProductInterceptor(interceptor)
    }

    override fun jumpToSubscriptionManagerPage(paymentMethod: IapPaymentMethod) {
        return iapService.jumpToSubscriptionManagerPage(paymentMethod)
    }

    override fun getRiskInfo(): Map<String, String> {
        return iapService.getRiskInfo()
    }

    override fun launchExternalLink(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        linkUri: String,
        callback: ExternalLinkCallback
    ) {
        iapService.launchExternalLink(activity, paymentMethod, programType, linkUri, callback)
    }

    override fun getChannelConfigAsync(
        paymentMethod: IapPaymentMethod,
        params: GetChannelConfigParams,
        callback: GetChannelConfigCallback
    ) {
        iapService.getChannelConfigAsync(paymentMethod, params, callback)
    }

    override fun checkExternalProgramAvailability(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalProgramAvailabilityCallback
    ) {
        iapService.checkExternalProgramAvailability(paymentMethod, programType, callback)
    }

    override fun createExternalTransactionToken(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalTransactionTokenCallback
    ) {
        iapService.createExternalTransactionToken(paymentMethod, programType, callback)
    }

    override fun jumpToNotExpiredSubscriptionManagerPage(
        paymentMethod: IapPaymentMethod,
        productId: String,
        packageName: String
    ) {
        iapService.jumpToNotExpiredSubscriptionManagerPage(paymentMethod, productId, packageName)
    }

    /**
     * Also inherited from IapService. The delegate's result is returned as is.
     */
    override fun showInAppMessages(
        paymentMethod: IapPaymentMethod,
        activity: Activity,
        callback: ChannelInAppMessageCallback
    ): PayResult {
        return iapService.showInAppMessages(paymentMethod, activity, callback)
    }
}
