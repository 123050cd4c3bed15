/*
 * Implements the app's BillingService by passing pricing, price-cache and setup calls through to
 * the PipoV3PayService object, and by turning each purchase into one suspending call.
 * newPayProduct and newPaySub both go through newPay. newPay builds a PayStateManager around an
 * EHIPayRequest, starts it on the IO dispatcher in GlobalScope, and resumes the caller with the
 * first PayResult that arrives, either from the manager's callback or from the launch's exception
 * handler. Conversion events are logged when a payment starts and when its result comes back. A
 * CompletableDeferred shared by init, waitForInit and initFinish lets callers suspend until init
 * has run.
 */
package com.ss.common.interpay.service

import android.app.Activity
import android.app.Application

import androidx.annotation.Keep

import app.billing3.BillingService
import payload.ProductPriceCallback
import payload.SubscriptionPriceCallback
import app.constants.OrderInfo
import app.constants.PayParams
import app.constants.PayResult
import app.constants.SubscriptionSpec

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.service.account.IAccountService
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import com.ss.common.interpay.service.pay.EHIPayRequest
import com.ss.common.interpay.service.pay.PayStateManager
import com.ss.common.interpay.service.pipo_v3.PipoV3PayService
import com.ss.common.interpay.service.tracker.PayLogger
import com.ss.commonbusiness.conversion.impact.ImpactConversionManager

import conversion.ConversionEvent
import conversion.ConversionService

import org.greenrobot.eventbus.EventBus
import googleapi.GoogleApiChecker
import payevents.PayStartEvent
import app.servicelocator.ServiceLocator
import subscriptioncache.SubscriptionCache
import subscriptioncache.SubscriptionCacheConfig
import subscriptioncache.SubscriptionCacheData

import kotlin.coroutines.resume

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

import logging.Logger

@Keep
class EhiPayService : BillingService {

    private var v3Tag = 1
    /**
     * Declared as the SubscriptionPayService interface, but the lazy block returns the
     * PipoV3PayService object, so every delegated call below reaches that object.
     */
    val pipoService: SubscriptionPayService by lazy {
        PipoV3PayService
    }
    @JvmField
    val TAG = "PipoPayManager"
    /**
     * Completed by the first init call and never reset, so once init has run, waitForInit returns
     * at once and initFinish stays true.
     */
    private val initSignal: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * On success, Purchase is always logged and Subscription is logged as well for subscriptions;
     * on failure, only subscriptions log SubFailEvent.
     */
    fun afLogPayResult(isSubscribe: Boolean, isSuccess: Boolean, orderInfo: OrderInfo? = null) {
        if (isSuccess) {
            val currency = orderInfo?.currency
            // With no order, revenue is 0 and currency is null; otherwise priceMicros is scaled to
            // a Long and then reduced by integer division.
            val revenue = (if (orderInfo != null) (orderInfo.priceMicros * 100 / 1_000_000f).toLong() else 0L) / 100
            if (isSubscribe) {
                ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.Subscription(currency, revenue))
            }
            ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.Purchase(currency, revenue))
        } else {
            if (isSubscribe) {
                ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.SubFailEvent)
            }
        }
    }

    override fun isGoogleApiAvailable(): Boolean {
        // Available only when the checker reports state 0; any other state counts as unavailable.
        return getGoogleApiState() == 0
    }

    override fun getGoogleApiState(): Int {
        return GoogleApiChecker.checkState(BaseApplication.getAppContext())
    }

    override fun getSubscriptionInCache(): List<EhiSubscriptionDetail> {
        // Entries in the in-memory cache win whenever there are any; the persisted JSON is read
        // only when that cache is empty.
        val cacheDetailList = SubscriptionCache.subscriptions.values.toList()
        if (cacheDetailList.isEmpty()) {
            // 内存缓存为空，取文件缓存为准
            val cachedData = GsonUtils.fromJson(SubscriptionCacheConfig.cachedSubscription, SubscriptionCacheData::class.java)
            // A failed parse or missing subscriptions field gives an empty list, not null.
            return cachedData?.subscriptions ?: emptyList()
        }
        return cacheDetailList
    }

    /**
     * 执行pipo的普通商品或订阅商品的支付
     * @param activity Activity
     * @param productId String 普通商品或订阅商品的productId
     * @param type Int 支付类型 pipo V2需要
     * @param typeV3 Int 支付类型 pipo V3需要
     * @param amountValue String 商品的价格
     * @param currency String 商品所属国家的货币
     * @param teaParams PayParams 打点需要的大部分参数
     * @param subParams SubscriptionSpec? 订阅商品参数
     * @return PayResult 支付结果
     */
    suspend fun newPay(
        activity: Activity,
        productId: String,
        type: Int,
        typeV3: Int,
        innerSkuId: String,
        amountValue: String,
        currency: String,
        teaParams: PayParams,
        subParams: SubscriptionSpec? = null,
        isTrial: Boolean = false
    ): PayResult {
        // There are two resume paths, the manager callback and the exception handler; both check
        // isActive, so only the first result resumes the caller.
        return suspendCancellableCoroutine { continuation ->
            EventBus.getDefault().post(PayStartEvent())
            // The account's odinId is handed to PayStateManager as the paying user's id.
            val uid = ServiceLocator.getService(IAccountService::class.java, "com/ss/android/service/account/IAccountService").odinId
            val manager = PayStateManager(uid, activity, pipoService, EHIPayRequest(
                productId, type, typeV3, innerSkuId,
                amountValue, currency, subParams, teaParams
            )) { result ->
                PayLogger.log(TAG, "pay result is $result")
                // If the caller was cancelled or already resumed, the result is dropped and no
                // conversion or Impact event is logged.
                if (continuation.isActive) {
                    continuation.resume(result)
                    afLogPayResult(subParams != null, result.state == EhiPayState.FINISH, result.order)
                    // Only a finished trial payment that has an order id is reported to Impact as
                    // a FREE_TRIAL conversion.
                    if (result.state == EhiPayState.FINISH && isTrial) {
                        val freeTrialOrderNo = result.order?.orderId
                        if (freeTrialOrderNo != null) {
                            ImpactConversionManager.reportConversion(ImpactConversionManager.Type.FREE_TRIAL, freeTrialOrderNo)
                        }
                    }
                }
            }
            ExtensionUtils.launchSafely(GlobalScope, Dispatchers.IO, { e ->
                if (continuation.isActive) {
                    val result =
                        PayResult(manager.state ?: EhiPayState.NONE, null, -100, "0", "get exception in pay ${e.message}")
                    continuation.resume(result)
                    afLogPayResult(subParams != null, false)
                    // The tracker logs this result here because the manager's own callback was
                    // never reached.
                    manager.tracker.logPayResult(result)
                }
            }) {
                // SubPayEvent is logged before start, so it always comes before any result event
                // for the same payment.
                afLogPay(subParams != null)
                manager.start()
            }
        }
    }

    fun afLogPay(isSubscribe: Boolean) {
        if (isSubscribe) {
            ConversionService.logEvent(BaseApplication.getAppContext(), ConversionEvent.SubPayEvent)
        }
    }

    override fun getPayServiceInfo(): String {
        // pipoService is always PipoV3PayService here, so this returns "iap version: v3".
        return "iap version: " + if (pipoService is PipoV3PayService) {
            "v3"
        } else {
            "v2"
        }
    }

    override suspend fun newPayProduct(
        activity: Activity,
        productId: String,
        innerSkuId: String,
        typeV2: Int,
        typeV3: Int,
        amountValue: String,
        currency: String,
        teaParams: PayParams,
        isTrial: Boolean
    ): PayResult {
        // No subParams are passed, so afLogPayResult and afLogPay treat this payment as a one-time
        // product.
        return newPay(activity, productId, typeV2, typeV3, innerSkuId, amountValue, currency, teaParams, isTrial = isTrial)
    }

    override suspend fun newPaySub(
        activity: Activity,
        productId: String,
        innerSkuId: String,
        subParams: SubscriptionSpec,
        amountValue: String,
        currency: String,
        teaParams: PayParams,
        isTrial: Boolean
    ): PayResult {
        // The V2 type is fixed at 0 and the V3 type comes from the spec; passing subParams marks
        // the payment as a subscription for conversion logging.
        return newPay(activity, productId, 0, subParams.typeV3, innerSkuId, amountValue, currency, teaParams, subParams, isTrial)
    }

    override fun getPrice(productIds: List<String>, withTimeOut: Boolean, callback: ProductPriceCallback) {
        pipoService.getPrice(productIds, withTimeOut, callback)
    }

    override fun removeProductCallback(callback: ProductPriceCallback) {
        pipoService.removeProductCallback(callback)
    }

    override fun getPriceForSubscription(productIds: List<String>, withTimeOut: Boolean, callback: SubscriptionPriceCallback) {
        pipoService.getPriceForSubscription(productIds, withTimeOut, callback)
    }

    override fun removeSubscriptionCallback(callback: SubscriptionPriceCallback) {
        pipoService.removeSubscriptionCallback(callback)
    }

    override fun getPriceFromCache(productId: String): EhiSubscriptionDetail? {
        // Reads the subscription detail that pipoService holds for the id and does not start a
        // price request.
        return pipoService.getSubscriptionDetail(productId)
    }

    override fun init(application: Application) {
        Logger.d(TAG, "Init EhiPipoManager")
        // The service is initialised on every call, but the signal below completes only once.
        pipoService.init(application)
        if (!initSignal.isCompleted) {
            initSignal.complete(Unit)
        }
    }

    override suspend fun waitForInit() {
        // Suspends with no timeout until init has been called at least once.
        initSignal.await()
    }

    override fun initFinish(): Boolean {
        return initSignal.isCompleted
    }
}
