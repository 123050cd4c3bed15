/*
 * Implements the V3 in-app purchase service: almost every method fetches
 * PaymentServiceManager.get().iapExternalService on each call and hands its arguments over
 * unchanged. init is the exception: it installs the configuration into the shared AbilityConfig
 * and passes the event logger to the cache store and network config. It then sets up the security
 * SDK from the CryptoHelper flags, reports how that was set up, and only then initializes the
 * external service. Both launchIapPay overloads catch exceptions and turn them into a failed
 * PayResult. That result goes to OrderValidator and to the optional observer, so a launch failure
 * is not thrown to the caller.
 */
package com.bytedance.pipo.iap.solution.general.service.impl

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils

import components.AbilityConfig
import components.CacheStore
import components.CryptoHelper

import com.bytedance.pipo.iap.common.ability.external.ExternalProgramType
import com.bytedance.pipo.iap.common.ability.model.PIPOContextDecrypter
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.iap.solution.general.enums.IapVersion
import com.bytedance.pipo.iap.solution.general.service.GeneralIapService
import com.bytedance.pipo.payment.common.lib.enums.Region
import com.bytedance.pipo.sec.PipoProtect
import com.bytedance.pipo.sec.UserConfig
import com.bytedance.pipo.service.manager.PaymentServiceManager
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

import config.IapConfiguration

import external.ExternalLinkCallback
import external.ExternalProgramAvailabilityCallback
import external.ExternalTransactionTokenCallback

import listener.ChannelUserIdListener
import listener.QueryUnAckOrderListener

import observer.IapObserver

import org.json.JSONObject

import app.pay.pipo.DefaultServiceProvider
import app.pay.pipo.PayRequestInfo
import app.pay.pipo.PayResult

import interceptor.ProductInterceptor

import app.services.AppServices

import app.pipo.trade.OrderValidator

/**
 * V3 版本的服务实现
 */
internal class IapServiceV3 : GeneralIapService {

    /**
     * Unlike launchIapPay, which reports through the observer, this passes the external service's
     * PayResult straight back to the caller.
     */
    override fun showInAppMessages(
        paymentMethod: IapPaymentMethod,
        activity: Activity,
        callback: ChannelInAppMessageCallback
    ): PayResult {
        return PaymentServiceManager.get()
            .iapExternalService
            .showInAppMessages(paymentMethod, activity, callback)
    }

    override fun init(configuration: IapConfiguration, version: IapVersion) {
        // The configuration is stored only when AbilityConfig has none yet, so the first init call
        // wins and a later call cannot replace it here.
        val IPPOContext = AppServices.getInstance().deviceInfo as AbilityConfig
        if (configuration != null) {
            if (IPPOContext.configuration == null) {
                IPPOContext.configuration = configuration
            }
        }
        val appServices = AppServices.getInstance()
        val networkConfig = appServices.networkConfig
        val context = appServices.deviceInfo as AbilityConfig

        // This reads back from the context rather than using the argument. If an earlier
        // configuration A is already stored and init is called with B, the logger, ids and region
        // below all come from A.
        val iapConfig = context.configuration
        // The same logger goes to both the cache store and the network config, and neither is
        // touched when the configuration has no logger.
        if (iapConfig != null && iapConfig.eventLogger != null) {
            val cacheStore = appServices.cacheStore as CacheStore
            val eventListener = iapConfig.eventLogger
            if (eventListener != null) {
                cacheStore.eventListener = eventListener
            }
            networkConfig.setEventListener(eventListener)
        }
        // 初始化 secSdk
        if (iapConfig != null) {
            // TextUtils.isEmpty is true for both null and "", so did and iid reach PipoProtect as
            // non-null strings. The configuration carries one id (the install id the pay service
            // sets), so it stands for both.
            val did =
                if (TextUtils.isEmpty(iapConfig.deviceId)) "" else iapConfig.deviceId
            val iid =
                if (TextUtils.isEmpty(iapConfig.deviceId)) "" else iapConfig.deviceId
            // The CryptoHelper flags decide whether the security SDK is started and which value is
            // reported as crypt_mode below.
            val cryptoHelper = appServices.status as CryptoHelper
            val application = iapConfig.application
            val appId = iapConfig.envConfig.appId.toString()
            // The safe call makes region null when no environment is set, and a null region takes
            // the else branch of the when below.
            val region = iapConfig.iapEnvironment?.region
            // 初始化 secSdk
            if (cryptoHelper.isEnableSecSdk) {
                val builder = UserConfig.Builder(application, appId)
                // Only SG and TTP get their own values; every other region, including null, gets
                // the else value.
                when (region) {
                    Region.SG -> builder.setRegion(2)
                    Region.TTP -> builder.setRegion(4)
                    else -> builder.setRegion(3)
                }
                // Dynamic keys are enabled only when both flags are true.
                builder.setEnableDynamicKey(cryptoHelper.isEnableSecSdk && cryptoHelper.isEnableDynamicKey)
                // Device info is set before PipoProtect.init. Any exception from either call is
                // swallowed, so the event report and the external service init below still run.
                try {
                    PipoProtect.setDeviceInfo(did, iid)
                    PipoProtect.init(builder.build())
                } catch (throwable: Exception) {
                }
            }
            // 传递events
            val jsonObject = JSONObject()
            // Worked example: if the SDK is enabled and dynamic key is off, the report is
            // enable_secsdk "1" and crypt_mode "1"; if the SDK is disabled, it is "0" and "0"
            // whatever the dynamic-key flag says.
            try {
                // secSdk 是否启用
                jsonObject.put("enable_secsdk", if (cryptoHelper.isEnableSecSdk) "1" else "0")
                // 加密方式 0-未启用 secSdk 1-静态 key 2-动态 key
                val cryptMode = if (!cryptoHelper.isEnableSecSdk) "0" else if (cryptoHelper.isEnableDynamicKey) "2" else "1"
                jsonObject.put("crypt_mode", cryptMode)
            } catch (throwable: Exception) {
            }

            // This event is sent whenever a configuration exists, even when the security SDK is
            // disabled or its init threw.
            CryptoHelper.reportEvent("pipo_iap_secsdk_init", jsonObject)
        }

        // This runs even when no configuration is stored, because it sits outside the null check
        // above.
        val iapService = PaymentServiceManager.get()
            .iapExternalService
        iapService.init()
    }

    /**
     * Builds the pay context from a serialized parameter string, then forwards it. A parse failure
     * or any exception from the launch is caught and reported as a failed pay result instead of
     * being thrown.
     */
    override fun launchIapPay(activity: Activity, paymentMethod: IapPaymentMethod, paramsJson: String, iapObserver: IapObserver?) {
        // 密钥解析防炸
        try {
            val payContextBuilder = PayRequestInfo.PayContextBuilder()
            // The decrypted context from the JSON string is applied to the builder before the
            // timestamp is set, so the timestamp below is always the value passed on.
            payContextBuilder.applyDecryptResult(PIPOContextDecrypter.parsePipoContext(paramsJson))
            // 进入pipo的起点
            payContextBuilder.payContext.startPayTimeStamp = SystemClock.uptimeMillis()

            val iapService = PaymentServiceManager.get()
                .iapExternalService
            iapService.launchIapPay(activity, paymentMethod, payContextBuilder.payContext, iapObserver)
        } catch (t: Exception) {
            dealWithPayException(t, iapObserver)
        }
    }

    /**
     * Turns an exception into a PayResult with a fixed code. The result is sent first to
     * OrderValidator and then to the observer when there is one, so a null observer still leaves
     * the validator informed.
     */
    private fun dealWithPayException(e: Exception, observer: IapObserver?) {
        // 避免NPE
        val fileLineInfo: String

        // An empty stack trace leaves only the message, and a null message becomes an empty
        // string.
        if (e.stackTrace.isEmpty()) {
            fileLineInfo = e.message ?: ""
        } else {
            val firstStackTraceElement = e.stackTrace[0]
            // Worked example: message "bad key" with a top frame in Foo.kt at 42 gives "bad key:
            // Foo.kt:42". In this branch a null message is concatenated as the text "null".
            fileLineInfo = e.message + ": " + firstStackTraceElement.fileName + ":" +
                    firstStackTraceElement.lineNumber
        }
        // build a pay result
        val customResult =
            PayResult(
                219,
                fileLineInfo
            )

        // The provider's service is cast to OrderValidator, and that cast happens outside any try
        // block.
        val orderValidator =
            DefaultServiceProvider.getInstance().service as OrderValidator
        orderValidator.handleResult(customResult, null)
        observer?.onPayResult(customResult, null)
    }

    /**
     * Takes an already built request, so nothing is parsed and no start timestamp is set here;
     * only exceptions from the launch itself are turned into a pay result.
     */
    override fun launchIapPay(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        request: PayRequestInfo,
        iapObserver: IapObserver?
    ) {
        try {
            val iapService = PaymentServiceManager.get()
                .iapExternalService
            iapService.launchIapPay(activity, paymentMethod, request, iapObserver)
        } catch (t: Exception) {
            dealWithPayException(t, iapObserver)
        }
    }

    /**
     * There is no try/catch here, unlike the launch methods, so any exception from the external
     * service reaches the caller.
     */
    override fun consumeProduct(
        iapPaymentMethod: IapPaymentMethod,
        subscription: Boolean,
        channelToken: String,
        consumeFinishedListener: ConsumeIapProductListener
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.consumeProduct(
            iapPaymentMethod, subscription,
            channelToken, consumeFinishedListener
        )
    }

    /**
     * Observers are held by the external service, not by this class; removeIapObserver below
     * undoes this through the same service.
     */
    override fun addIapObserver(iapObserver: IapObserver) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.addIapObserver(iapObserver)
    }

    override fun checkExternalProgramAvailability(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalProgramAvailabilityCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.checkExternalProgramAvailability(
            paymentMethod, programType,
            callback
        )
    }

    /**
     * extraPayload may be null and is passed on unchanged.
     */
    override fun continueUnAckOrder(paymentMethod: IapPaymentMethod, iapChannelOrderData: AbsIapChannelOrderData, extraPayload: String?) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.continueUnAckOrder(paymentMethod, iapChannelOrderData, extraPayload)
    }

    override fun createExternalTransactionToken(
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        callback: ExternalTransactionTokenCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.createExternalTransactionToken(paymentMethod,
            programType, callback)
    }

    override fun getChannelConfigAsync(
        paymentMethod: IapPaymentMethod,
        params: GetChannelConfigParams,
        callback: GetChannelConfigCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.getChannelConfigAsync(paymentMethod, params, callback)
    }

    override fun getChannelUserId(
        iapPaymentMethod: IapPaymentMethod,
        queryChannelUserIdListener: ChannelUserIdListener
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.getChannelUserId(iapPaymentMethod, queryChannelUserIdListener)
    }

    /**
     * Returns whatever map the external service builds; nothing is added or filtered here.
     */
    override fun getRiskInfo(): Map<String, String> =
        PaymentServiceManager.get().iapExternalService.getRiskInfo()

    /**
     * A constant that does not depend on init having run.
     */
    override fun getVersion(): IapVersion {
        return IapVersion.V3
    }
    /**
     * Reports the external service's own state, which is set by iapService.init() at the end of
     * init rather than by the security SDK setup.
     */
    override fun hasInitialized(): Boolean {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        return iapService.hasInitialized()
    }

    override fun isFeatureSupported(
        paymentMethod: IapPaymentMethod,
        feature: String
    ): Boolean {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        return iapService.isFeatureSupported(paymentMethod, feature)
    }

    override fun isSupportIapChannel(paymentMethod: IapPaymentMethod): Boolean {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        return iapService.isSupportIapChannel(paymentMethod)
    }

    override fun jumpToNotExpiredSubscriptionManagerPage(paymentMethod: IapPaymentMethod, productId: String, packageName: String) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.jumpToNotExpiredSubscriptionManagerPage(paymentMethod, productId, packageName)
    }

    override fun jumpToSubscriptionManagerPage(paymentMethod: IapPaymentMethod) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.jumpToSubscriptionManagerPage(paymentMethod)
    }

    override fun launchExternalLink(
        activity: Activity,
        paymentMethod: IapPaymentMethod,
        programType: ExternalProgramType,
        linkUri: String,
        callback: ExternalLinkCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.launchExternalLink(activity, paymentMethod,
            programType, linkUri, callback)
    }

    override fun onAppResume() {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.onAppResume()
    }

    /**
     * The whole productIds list goes out in one call, with isSubscription applying to all of it.
     */
    override fun queryProductDetails(
        paymentMethod: IapPaymentMethod,
        productIds: List<String>,
        isSubscription: Boolean,
        callback: QueryProductDetailsCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService

        iapService.queryProductDetails(paymentMethod, productIds, isSubscription, callback)
    }

    /**
     * Takes a single product id, and its result arrives through a different callback type than
     * queryProductDetails.
     */
    override fun queryProductDetailsCacheFirst(
        paymentMethod: IapPaymentMethod,
        productId: String,
        isSubscription: Boolean,
        callback: QueryAbsIapProductCallback
    ) {

        val iapService =
            PaymentServiceManager.get()
                .iapExternalService

        iapService.queryProductDetailsCacheFirst(paymentMethod, productId, isSubscription, callback)
    }

    /**
     * This is the only query here that takes no payment method.
     */
    override fun queryPurchaseByProductId(
        productId: String,
        isSubscription: Boolean,
        queryReason: QueryPurchaseReason,
        callback: QueryPurchaseByProductCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.queryPurchaseByProductId(
            productId, isSubscription,
            queryReason, callback
        )
    }

    override fun queryPurchases(
        paymentMethod: IapPaymentMethod,
        params: QueryPurchasesParams,
        callback: QueryPurchasesCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.queryPurchases(paymentMethod, params, callback)
    }

    override fun querySubscriptionProducts(
        paymentMethod: IapPaymentMethod,
        callback: QuerySubscriptionProductsCallback
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.querySubscriptionProducts(paymentMethod, callback)
    }

    override fun queryUnAckOrder(
        iapPaymentMethod: IapPaymentMethod,
        queryUnAckOrderListener: QueryUnAckOrderListener
    ) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.queryUnAckOrder(iapPaymentMethod, queryUnAckOrderListener)
    }

    override fun removeIapObserver(iapObserver: IapObserver) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.removeIapObserver(iapObserver)
    }

    /**
     * The value is in milliseconds, as the name states, and is passed on unchanged.
     */
    override fun setGpCallbackTimeoutAfterPanelDismissInMill(timeoutInMill: Long) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.setGpCallbackTimeoutAfterPanelDismissInMill(
            timeoutInMill
        )
    }

    /**
     * The interceptor is stored in the external service.
     */
    override fun setProductInterceptor(interceptor: ProductInterceptor) {
        val iapService =
            PaymentServiceManager.get()
                .iapExternalService
        iapService.setProductInterceptor(interceptor)
    }
}
