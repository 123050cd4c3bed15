/*
 * Connects the app's in-app purchase flow to an IAP SDK and serves product and subscription
 * prices, checking the cache first. init builds the environment, app info and configuration and
 * starts the SDK. It then marks the service ready and has PipoSDKUnInitProtection handle queries
 * that were queued before init. InitCallback later attaches the shared PipoV3Observer and, on
 * success, prefetches prices for the product and subscription IDs in commercial settings. Price
 * queries that miss the cache are either queued until init or sent to the SDK under a random
 * request ID, which the observer maps back to the caller's callback. Order creation, checking and
 * querying are passed on to PipoV3PayActionHandler.
 */
package com.ss.common.interpay.service.pipo_v3

import android.app.Application
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.iap.solution.general.enums.IapVersion
import com.bytedance.pipo.iap.solution.general.service.GeneralIapService
import com.bytedance.pipo.payment.common.lib.enums.Region
import com.bytedance.pipo.service.manager.iap.GetChannelConfigParams
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import com.ss.common.interpay.service.PayApi
import com.ss.common.interpay.service.SubscriptionPayService
import com.ss.common.interpay.service.pay.CreateOrderError
import com.ss.common.interpay.service.pay.PayStateManager
import com.ss.common.interpay.service.timeout.PipoQueryTimeoutProtection
import com.ss.common.interpay.service.timeout.PipoSDKUnInitProtection
import com.ss.common.interpay.service.timeout.QueryProductRunnable
import com.ss.common.interpay.service.timeout.QuerySubscribeRunnable
import com.ss.commonbusiness.context.track.EventTracker
import productcache.EhiProductCache as ProductCache
import config.ConfigManager
import app.constants.IapResult
import app.constants.OrderInfo
import app.debug3.DebugSettings
import env.EnvConfig
import iap.IapServiceHolder
import listener.PaymentListener
import logging.Logger
import network.DefaultNetworkListener
import app.pay.pipo.PayResult
import payload.ProductPriceCallback
import payload.SubscriptionPriceCallback
import sdk.AppInfo
import config.IapConfiguration
import sdk.IapEnvironment
import app.settings.SettingsManager
import java.util.UUID

/**
 * As a singleton, the init flag, start time and single observer are shared by every caller and by
 * InitCallback.
 */
object PipoV3PayService : PayApi, SubscriptionPayService {
    private const val TAG = "PipoV3PayService"

    /**
     * Read once, when the object is first accessed, and used in IapEnvironment for both debug and
     * release builds.
     */
    private val pipoDomain = ConfigManager.getPipoBoeDomain()
    private val orderHelper: PipoV3PayActionHandler = PipoV3PayActionHandler
    /**
     * This one observer holds the request-ID-to-callback mappings for every query. It is
     * registered with the SDK only in InitCallback.onInitResult, and payManager exposes it to the
     * module.
     */
    private val observer: PipoV3Observer = PipoV3Observer()
    internal val payManager get() = observer

    /**
     * Volatile so that a read on another thread sees the write at the end of init. It becomes true
     * as soon as iapService.init returns, not when onInitResult arrives.
     */
    @Volatile
    private var initReady = false
    /**
     * Start of init in milliseconds. onInitResult subtracts it to report duration: a start at 1000
     * and a result at 1350 give 350.
     */
    private var initStartTime = 0L

    // Init the IAP SDK and set [PaymentListener].
    override fun init(application: Application) {
        Logger.d(TAG, "Init EhiPipoManager")

        initStartTime = System.currentTimeMillis()
        // Only the first argument differs between debug and release builds; the region is SG in
        // both.
        val iapEnvironment = if (DebugSettings.isDebuggable) {
            IapEnvironment(true, pipoDomain, Region.SG)
        } else {
            IapEnvironment(false, pipoDomain, Region.SG)
        }
        val envConfig = EnvConfig()
            .setAppId(DebugSettings.getVersionCode())
            .setBid(BaseApplication.getInstance().appContext.channel)
            .setAid(BaseApplication.getInstance().packageName)
            .setAppName(DebugSettings.appName)
            .setVersionName(DebugSettings.buildNumber)
            .setChannel(DebugSettings.channel)
            .setIsOversea(true)
            .setCurrentRegionInfoProvider(DefaultNetworkListener())
            .setNetworkInfoProvider(DefaultNetworkListener())
        // The app info carries a fixed public key and an app ID chosen by the debuggable flag.
        // Intelligent timeout is turned off here, and the timeouts callers request are set up
        // through PipoQueryTimeoutProtection below.
        val appInfo = AppInfo.Builder()
            .setPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhsuRZDQvhm8YiY8afReAC5loXsEpRDXbetwptyMeThLxxytRoRLSJce77dAPnpyAk2Qjy84euFtKIPJg2WjWE18ryjHJ+TG4dh2l9EfDilQmSONi0iMpZ8aTv52rZ/nkZWJ0hxX93kfClNT6P+cCmKc0zgxYVyTwME5iWDbChBZChO6Ht3u2m5gQcv4RHl8+qODATcqXx3EuNdFUpntlfvRn/+i4fTz7tYX8iZyEtaZk2a7psgpegYfdSSWoGqwodHIfAP00K0Lv5CWXN7GZ4zkY18+eWwWQcX/2k7y6HPt3ZE+fvskNnatGz/3LvoVnC04TIH4IzdCngaMH837GuQIDAQAB")
            .setPipoAppId(if (DebugSettings.isDebuggable) "YOUR_PIPO_APP_ID_TEST" else "YOUR_PIPO_APP_ID_RELEASE")
            .setSandBox(SandBoxProvider())
            .setDisableIntelligentTimeout(true)
            .build()

        val config = IapConfiguration.Builder(application, envConfig)
            .setIapEnvironment(iapEnvironment)
            .setLanguage(DebugSettings.countryCode)
            .setDeviceId(TeaAgent.getInstallId())
            .setPipoAdapterInfo(appInfo)
            .setPipoEventLogger { event, json ->
                AppLogNewUtils.onEventV3(event, json)
            }
            .setAppContextProvider(BaseApplication.getInstance().appContext)
            .setPaymentListener(InitCallback())
            .build()
        // Starts the SDK as version V3. The outcome arrives later through InitCallback, not from
        // this call.
        IapServiceHolder.iapService.init(config, IapVersion.V3)

        // The flag is set before checkQuery, so queries made from now on go straight to the SDK
        // instead of into the queue that checkQuery handles.
        initReady = true
        PipoSDKUnInitProtection.checkQuery()
    }

    // 产品信息缓存
    override fun getPrice(productIds: List<String>, shouldTimeout: Boolean, callback: ProductPriceCallback) {
        // A non-null cache result answers synchronously with "0" and 0 and makes no SDK call.
        // Otherwise the query falls through to the timeout and SDK paths.
        val results = ProductCache.getProducts(productIds)
        if (results != null) {
            Logger.d(TAG, "getPrice $productIds success from cache $results")
            callback.onProductQueryResult("0", 0, results, null)
        } else {
            // The timeout is registered before the init check, so it covers both queued and sent
            // queries.
            if (shouldTimeout) {
                PipoQueryTimeoutProtection.addProductTimeout(callback)
            }
            // Before init, the query waits in PipoSDKUnInitProtection, where removeProductCallback
            // can still withdraw it.
            if (!initReady) {
                PipoSDKUnInitProtection.addQueryProducts(QueryProductRunnable(productIds, callback))
            } else {
                // A fresh UUID per request lets the observer match the SDK's answer to this
                // callback even when queries overlap. Passing false asks for non-subscription
                // products.
                val requestId = UUID.randomUUID().toString()
                observer.addProductCallback(requestId, callback)
                IapServiceHolder.iapService.queryProductDetails(IapPaymentMethod.GOOGLE, productIds, false, ProductQueryCallback(requestId))
            }
        }
    }

    override fun getPriceForSubscription(productIds: List<String>, shouldTimeout: Boolean, callback: SubscriptionPriceCallback) {
        val results = ProductCache.getSubscriptions(productIds)
        if (results != null) {
            Logger.d(TAG, "getPriceForSubscription success from cache $results")
            callback.onSubscribeInfo("0", 0, results, null)
        } else {
            // Logged only on a cache miss, with the readiness flag, to show which path the query
            // takes.
            Logger.d(TAG, "getPrice from cache fail initReady: $initReady \n ids{ $productIds} )")
            if (shouldTimeout) {
                PipoQueryTimeoutProtection.addSubscribeTimeout(callback)
            }
            if (!initReady) {
                PipoSDKUnInitProtection.addQuerySubscribes(QuerySubscribeRunnable(productIds, callback))
            } else {
                val requestId = UUID.randomUUID().toString()
                observer.addSubscriptionCallback(requestId, callback)
                // Passing true asks for subscription products; otherwise this mirrors getPrice,
                // with its own callback map in the observer.
                IapServiceHolder.iapService.queryProductDetails(IapPaymentMethod.GOOGLE, productIds, true, SubscriptionQueryCallback(requestId))
            }
        }
    }

    override fun removeSubscriptionCallback(callback: SubscriptionPriceCallback) {
        // The callback is cleared from all three places it can be held (the observer map, the
        // pre-init queue and the timeout list), so none of them keeps a reference to it.
        observer.removeSubscriptionCallback(callback)
        PipoSDKUnInitProtection.removeQuerySubscribes(callback)
        PipoQueryTimeoutProtection.clearSubscribeTimeout(callback)
    }

    override fun removeProductCallback(callback: ProductPriceCallback) {
        observer.removeProductCallback(callback)
        PipoSDKUnInitProtection.removeQueryProducts(callback)
        PipoQueryTimeoutProtection.clearProductTimeout(callback)
    }

    // 直接发起支付/恢复支付
    override suspend fun checkPayment(stateManager: PayStateManager, isRecover: Boolean, orderInfo: OrderInfo): IapResult {
        return orderHelper.checkPayment(stateManager, isRecover, orderInfo)
    }

    // 创建Order
    @Throws(CreateOrderError::class)
    override suspend fun createOrder(stateManager: PayStateManager, activityUUID: String): OrderInfo {
        return orderHelper.createOrder(stateManager, activityUUID)
    }

    override suspend fun queryOrder(stateManager: PayStateManager, productId: String): OrderInfo {
        return orderHelper.queryProductsForOrder(stateManager, productId)
    }

    // 从缓存中获取订阅详情
    override fun getSubscriptionDetail(productId: String): EhiSubscriptionDetail? {
        // Reads only the cache, never the SDK, so the result is null until the cache holds this
        // ID. On a hit, it returns the entry at index 0 via getOrNull.
        val result = ProductCache.getSubscriptions(listOf(productId))
        return if (result != null) getOrNull(0, result) else null
    }

    /**
     * The listener is given to the SDK configuration in init. Its methods use TAG, observer and
     * initStartTime from the enclosing object.
     */
    class InitCallback : PaymentListener {
        override fun onInitStart(paymentMethod: IapPaymentMethod) {
            Logger.d(TAG, "onInitStart start $paymentMethod")
        }

        override fun onInitResult(paymentMethod: IapPaymentMethod, result: PayResult) {
            val iapService: GeneralIapService = IapServiceHolder.iapService
            // The observer is attached on every init result, success or failure, so that answers
            // to queries sent under request IDs can be routed back.
            iapService.addIapObserver(observer)

            Logger.d(
                TAG,
                "onInitCallback: success ${result.isSuccess} code: ${result.code} detail code: ${result.detailCode} msg ${result.message}"
            )
            // Reports the result code, the message (empty when null) and the time elapsed since
            // init started.
            EventTracker.logEvent(
                "dev_init_pay_sdk_result",
                null,
                arrayOf<Pair<String, Any?>>(
                    "error_code" to result.code,
                    "error_info" to (result.message ?: ""),
                    "duration" to System.currentTimeMillis() - initStartTime
                ),
                false
            )
            // On success, prefetches prices for the configured IDs with no timeout. getPrice may
            // still answer from the cache without calling the SDK.
            if (result.isSuccess) {
                val commercialSettings =
                    SettingsManager.getSettings(IAppSettings::class.java).commercialSettings()
                val productIds = commercialSettings.skuProductIds.toList()
                getPrice(productIds, false, ProductCacheCallback(productIds))

                val subscribeIds = commercialSettings.skuSubscribeIds.toList()
                getPriceForSubscription(subscribeIds, false, SubscriptionCacheCallback(subscribeIds))
            }
            // The channel config is fetched only when GOOGLE initialised successfully. runCatching
            // logs any exception from building the params or starting the call as a warning, so it
            // does not leave onInitResult.
            if (paymentMethod == IapPaymentMethod.GOOGLE && result.isSuccess) {
                runCatching {
                    val param = GetChannelConfigParams
                        .newBuilder()
                        .build()
                    iapService.getChannelConfigAsync(
                        IapPaymentMethod.GOOGLE,
                        param,
                        RegionCallback()
                    )
                }.onFailure {
                    Logger.w(TAG, "trackStoreRegion failed", it)
                }
            }
        }
    }
}
