// Stand-in for the pipo IAP SDK's service interface (com.bytedance.pipo.service.manager.iap),
// which no registry serves: the members the app's GeneralIapService redeclares and forwards.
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

interface IapService {
    fun addIapObserver(iapObserver: IapObserver)
    fun checkExternalProgramAvailability(paymentMethod: IapPaymentMethod, programType: ExternalProgramType, callback: ExternalProgramAvailabilityCallback)
    fun consumeProduct(iapPaymentMethod: IapPaymentMethod, subscription: Boolean, channelToken: String, consumeFinishedListener: ConsumeIapProductListener)
    fun continueUnAckOrder(paymentMethod: IapPaymentMethod, iapChannelOrderData: AbsIapChannelOrderData, extraPayload: String?)
    fun createExternalTransactionToken(paymentMethod: IapPaymentMethod, programType: ExternalProgramType, callback: ExternalTransactionTokenCallback)
    fun getChannelConfigAsync(paymentMethod: IapPaymentMethod, params: GetChannelConfigParams, callback: GetChannelConfigCallback)
    fun getChannelUserId(iapPaymentMethod: IapPaymentMethod, queryChannelUserIdListener: ChannelUserIdListener)
    fun getRiskInfo(): Map<String, String>
    fun hasInitialized(): Boolean
    fun isFeatureSupported(paymentMethod: IapPaymentMethod, feature: String): Boolean
    fun isSupportIapChannel(paymentMethod: IapPaymentMethod): Boolean
    fun jumpToNotExpiredSubscriptionManagerPage(paymentMethod: IapPaymentMethod, productId: String, packageName: String)
    fun jumpToSubscriptionManagerPage(paymentMethod: IapPaymentMethod)
    fun launchExternalLink(activity: Activity, paymentMethod: IapPaymentMethod, programType: ExternalProgramType, linkUri: String, callback: ExternalLinkCallback)
    fun launchIapPay(activity: Activity, paymentMethod: IapPaymentMethod, request: PayRequestInfo, iapObserver: IapObserver?)
    fun onAppResume()
    fun queryProductDetails(paymentMethod: IapPaymentMethod, productIds: List<String>, isSubscription: Boolean, callback: QueryProductDetailsCallback)
    fun queryPurchaseByProductId(productId: String, isSubscription: Boolean, queryReason: QueryPurchaseReason, callback: QueryPurchaseByProductCallback)
    fun queryPurchases(paymentMethod: IapPaymentMethod, params: QueryPurchasesParams, callback: QueryPurchasesCallback)
    fun querySubscriptionProducts(paymentMethod: IapPaymentMethod, callback: QuerySubscriptionProductsCallback)
    fun queryUnAckOrder(iapPaymentMethod: IapPaymentMethod, queryUnAckOrderListener: QueryUnAckOrderListener)
    fun removeIapObserver(iapObserver: IapObserver)
    fun setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill: Long)
    fun setProductInterceptor(interceptor: ProductInterceptor)
    fun showInAppMessages(paymentMethod: IapPaymentMethod, activity: Activity, callback: ChannelInAppMessageCallback): PayResult
}
