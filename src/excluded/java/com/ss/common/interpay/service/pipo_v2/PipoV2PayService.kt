/*
 * Serves product and subscription price queries through a global payment SDK, answering from
 * CacheHolder whenever it can. getPrice and getPriceForSubscription first try the cache, and can
 * also register the callback with a timeout guard. Before initReady is set they park the query in
 * PipoSDKUnInitProtection; after that they send it to the IAP service under a fresh request id,
 * which the observer maps back to the callback. init attaches the observer, configures and starts
 * the SDK, sets initReady and calls checkQuery on the parked queries. onInitCallback reports an
 * init event and, on success, queries the configured ids; order queries and verification go to
 * OrderDelegate.
 */
package com.ss.common.interpay.service.pipo_v2

import android.app.Application
import com.app.commerce.pay.service.PaymentService
import com.app.commerce.pay.service.PaymentServiceExt
import com.app.commerce.pay.service.cache.CacheHolder
import com.app.commerce.pay.service.order.OrderDelegate
import com.app.commerce.pay.service.pending.PendingPriceQuery
import com.app.commerce.pay.service.pending.PendingSubscriptionQuery
import com.app.commerce.pay.service.request.PaymentRequest
import com.app.foundation.log.core.Logger2
import com.app.foundation.purchase.iap.callback.ProductCallback
import com.app.foundation.purchase.iap.callback.SubscribeCallback
import com.app.foundation.purchase.iap.model.OrderResult
import com.app.foundation.purchase.iap.model.ProductInfo
import com.app.foundation.purchase.iap.model.PurchaseStatus
import com.app.foundation.purchase.iap.model.SubscriptionInfo
import com.app.foundation.track.report.Analytics
import com.bytedance.globalpayment.GlobalPayment
import com.bytedance.globalpayment.iap.common.ability.IapResult
import com.bytedance.globalpayment.iap.model.IapPaymentMethod
import com.bytedance.globalpayment.service.core.api.app.AppInfoConfig
import com.bytedance.globalpayment.service.core.api.config.Configuration
import com.bytedance.globalpayment.service.core.api.config.SecurityConfig
import com.bytedance.globalpayment.service.core.api.event.EventCallback
import com.bytedance.services.framework.provider.ServiceProvider
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.common.interpay.service.timeout.PipoQueryTimeoutProtection
import com.ss.common.interpay.service.timeout.PipoSDKUnInitProtection
import com.tracker.sdk.event.EventBuilder
import org.json.JSONObject
import java.util.UUID

/**
 * Being a singleton object, its observer, initReady flag and initStartTime are process-wide state
 * shared by every caller.
 */
object PipoV2PayService : PaymentService, PaymentServiceExt {

    const val TAG = "PipoV2PayService"
    /**
     * Handed to SecurityConfig during init as the SDK's public key.
     */
    val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhsuRZDQvhm8YiY8afReAC5loXs" +
            "EpRDXbetwptyMeThLxxytRoRLSJce77dAPnpyAk2Qjy84euFtKIPJg2WjWE18ryjHJ+TG" +
            "4dh2l9EfDilQmSONi0iMpZ8aTv52rZ/nkZWJ0hxX93kfClNT6P+cCmKc0zgxYVyTwME5i" +
            "WDbChBZChO6Ht3u2m5gQcv4RHl8+qODATcqXx3EuNdFUpntlfvRn/+i4fTz7tYX8iZyEt" +
            "aZk2a7psgpegYfdSSWoGqwodHIfAP00K0Lv5CWXN7GZ4zkY18+eWwWQcX/2k7y6HPt3ZE" +
            "+fvskNnatGz/3LvoVnC04TIH4IzdCngaMH837GuQIDAQAB"

    /**
     * init picks the sandbox host in debug builds and the production host otherwise, and it always
     * sets the production host as the default host.
     */
    private const val PROD_URL = "https://pay.example"
    private const val SANDBOX_URL = "http://pay-test.example"
    /**
     * Built with a reference to onInitCallback, and also holds the per-request callbacks that
     * getPrice and getPriceForSubscription register by request id.
     */
    private var observer = PipoV2Observer(::onInitCallback)

    /**
     * Volatile so that a query on another thread sees the value written by init; while false,
     * queries are queued instead of sent.
     */
    @Volatile
    private var initReady = false

    /**
     * Set at the start of init and read by onInitCallback to report the init duration in
     * milliseconds.
     */
    private var initStartTime = 0L

    fun getObserver(): PipoV2Observer {
        return observer
    }

    /**
     * A cache hit answers at once with code 0 and detail "0", skipping both the timeout guard and
     * the SDK. For example, uncached ids [a, b] with withTimeout true register the callback for
     * the timeout; before init the query is then queued, and after init it is sent under a new
     * request id.
     */
    override fun getPrice(
        productIds: List<String>,
        withTimeout: Boolean,
        callback: ProductCallback
    ) {
        val cacheProduct = CacheHolder.ProductCache.getPrice(productIds)
        if (cacheProduct != null) {
            Logger2.d(TAG, "getPrice $productIds success from cache $cacheProduct")
            callback.onProductCacheResult(0, "0", null, cacheProduct)
            return
        }
        if (withTimeout) {
            PipoQueryTimeoutProtection.instance.addProductCallback(callback)
        }
        if (!initReady) {
            PipoSDKUnInitProtection.instance.addQueryProducts(
                PendingPriceQuery(
                    productIds,
                    callback
                )
            )
        } else {
            // A new random id per call lets the observer match the asynchronous response to this
            // exact callback, even when two calls ask for the same ids.
            val requestId = UUID.randomUUID().toString()
            observer.addProductCallback(requestId, callback)
            GlobalPayment.getGlobalPayment().getIapService().queryProductDetails(
                IapPaymentMethod.GOOGLE,
                productIds,
                requestId
            )
        }
    }

    /**
     * Follows getPrice step for step, but uses the subscription cache, the subscription timeout
     * list, the subscription queue and the SDK's subscription query.
     */
    override fun getPriceForSubscription(
        productIds: List<String>,
        withTimeout: Boolean,
        callback: SubscribeCallback
    ) {
        val cacheProduct = CacheHolder.ProductCache.getSubscriptions(productIds)
        if (cacheProduct != null) {
            Logger2.d(TAG, "getPriceForSubscription success from cache $cacheProduct")
            callback.onSubscriptionCacheResult(0, "0", null, cacheProduct)
            return
        }
        Logger2.d(TAG, "getPrice from cache fail initReady: $initReady \n ids{ ${productIds}} )")
        if (withTimeout) {
            PipoQueryTimeoutProtection.instance.addSubscriptionCallback(callback)
        }
        if (!initReady) {
            PipoSDKUnInitProtection.instance.addQuerySubscribes(
                PendingSubscriptionQuery(
                    productIds,
                    callback
                )
            )
        } else {
            val requestId = UUID.randomUUID().toString()
            observer.addSubscriptionCallback(requestId, callback)
            GlobalPayment.getGlobalPayment().getIapService().querySubscriptionDetails(
                IapPaymentMethod.GOOGLE,
                productIds,
                requestId
            )
        }
    }

    /**
     * Only reads the subscription cache for one id and never queries the SDK; a miss or an empty
     * cached list yields null.
     */
    override fun getPriceFromCache(productId: String): SubscriptionInfo? {
        val cacheProduct = CacheHolder.ProductCache.getSubscriptions(listOf(productId))?.getOrNull(0)
        return cacheProduct
    }

    override fun init(application: Application) {
        Logger2.d(TAG, "Init EhiPipoManager")
        initStartTime = System.currentTimeMillis()
        // The observer is attached before the SDK is initialized, so it is already in place for
        // anything the SDK reports from init onward.
        GlobalPayment.getGlobalPayment().getIapService()
            .addIapObserver(observer)

        val isDebug = BaseApplication.instance.isDebug()
        val url = if (isDebug) SANDBOX_URL else PROD_URL
        val logConfig = AppInfoConfig().apply {
            // app name
            appName = BaseApplication.instance.getAppContext().getAppInfo().appName
            // app channel
            channel = BaseApplication.instance.getAppContext().getAppInfo().channel
            // update version code
            updateVersionCode = BaseApplication.instance.getAppContext().getAppInfo().updateVersionCode
            // app id
            appId = BaseApplication.instance.getAppContext().getAppInfo().appId
            enabled = true
        }
        // The third builder argument is passed as null.
        val config = Configuration.Builder(application, logConfig, null)
        config.host = url
        config.debug = isDebug
        config.deviceId = BaseApplication.instance.getAppContext().getAppInfo().getDeviceId()
        config.defaultHost = PROD_URL
        // The public key reaches the SDK only through this builder-made security config.
        config.securityConfig = SecurityConfig(SecurityConfig.Builder().apply {
            publicKey = PUBLIC_KEY
        })
        // SDK events go to Analytics through EventReporter.
        config.eventCallback = EventReporter
        config.enableLog = true
        config.language = BaseApplication.instance.getAppContext().getLanguage()
        GlobalPayment.getGlobalPayment().init(
            config.build()
        )
        // Set right after the SDK init call returns and before checkQuery, so any query issued
        // from here on goes straight to the SDK instead of being queued.
        initReady = true
        PipoSDKUnInitProtection.instance.checkQuery()
    }

    private object EventReporter : EventCallback {
        /**
         * Passes the event name and params to Analytics unchanged, nulls included.
         */
        override fun onEventV3(event: String?, params: JSONObject?) {
            Analytics.logEvent(event, params)
        }
    }

    /**
     * Logs the outcome of warming up the product price cache after the SDK has been initialized.
     */
    private class ProductCacheCallback(private val productIds: List<String>) : ProductCallback {
        override fun onProductCacheResult(
            resultCode: Int,
            detailCode: String,
            resultMessage: String?,
            product: List<ProductInfo>?
        ) {
            Logger2.d(
                TAG,
                "init product cache result code $resultCode detailCode $detailCode msg $resultMessage,\n $productIds \n result is ${
                    product?.map { it.productIdentifier }
                }"
            )
        }
    }

    /**
     * Subscription counterpart of ProductCacheCallback; it only logs the result code, message and
     * returned identifiers.
     */
    private class SubscriptionCacheCallback(private val subscriptionIds: List<String>) :
        SubscribeCallback {
        override fun onSubscriptionCacheResult(
            resultCode: Int,
            detailCode: String,
            resultMessage: String?,
            product: List<SubscriptionInfo>?
        ) {
            Logger2.d(
                TAG,
                "init subscribe cache result code $resultCode detailCode $detailCode msg $resultMessage,\n $subscriptionIds \n result is ${
                    product?.map { it.productIdentifier }
                }"
            )
        }
    }

    /**
     * A callback may sit with the observer, the uninitialized-SDK queue and the timeout guard, so
     * it is removed from all three.
     */
    override fun removeProductCallback(callback: ProductCallback) {
        observer.removeProductCallback(callback)
        PipoSDKUnInitProtection.instance.removeProductCallback(callback)
        PipoQueryTimeoutProtection.instance.removeProductCallback(callback)
    }

    override fun removeSubscriptionCallback(callback: SubscribeCallback) {
        observer.removeSubscriptionCallback(callback)
        PipoSDKUnInitProtection.instance.removeSubscriptionCallback(callback)
        PipoQueryTimeoutProtection.instance.removeSubscriptionCallback(callback)
    }

    /**
     * A null result is reported as code -2 with an empty message. The duration is now minus
     * initStartTime: init started at 1000 ms and this call at 1450 ms gives 450.
     */
    private fun onInitCallback(result: IapResult?) {
        Logger2.d(
            TAG, "onInitCallback: " +
                "success " + result?.isSuccess() +
                " code: " + result?.getCode() +
                " detail code: " + result?.getDetailCode() +
                " msg ${result?.getMessage()}"
        )
        val pairs = arrayOf<Pair<String, Any?>>(
            "error_code" to (result?.getCode() ?: -2),
            "error_info" to (result?.getMessage() ?: ""),
            "duration" to (System.currentTimeMillis() - initStartTime)
        )
        // Entries without a value are left out of the reported event
        val event = EventBuilder.create("dev_init_pay_sdk_result")
        // With the fallbacks above none of the three values can be null, so every key ends up in
        // the event.
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        event.send()
        // Only on success are the configured product and subscription ids queried, without a
        // timeout, through the normal getPrice paths; their callbacks only log the outcome.
        if (result?.isSuccess() == true) {
            val commercialSettings =
                ServiceProvider.getService(IAppSettings::class.java).commercialSettings()
            commercialSettings.run {
                val productIds = commercialSettings.productIds.toList()
                getPrice(productIds, false, ProductCacheCallback(productIds))
                val subIds = commercialSettings.subscriptionIds.toList()
                getPriceForSubscription(subIds, false, SubscriptionCacheCallback(subIds))
            }
        }
    }

    /**
     * A single OrderDelegate held by the singleton serves all three suspend order methods below.
     */
    private val delegate = OrderDelegate()

    override suspend fun queryProductDetails2(request: PaymentRequest, requestCode: String): OrderResult {
        return delegate.queryProductDetails2(request, requestCode)
    }

    /**
     * Passes its arguments straight to the delegate; the OrderResult argument is the one named
     * productId.
     */
    override suspend fun verifyOrder(
        request: PaymentRequest,
        isSubscription: Boolean,
        productId: OrderResult
    ): PurchaseStatus {
        return delegate.verifyOrder(request, isSubscription, productId)
    }

    override suspend fun querySubscriptionDetails2(request: PaymentRequest, requestCode: String): OrderResult {
        return delegate.querySubscriptionDetails2(request, requestCode)
    }
}
