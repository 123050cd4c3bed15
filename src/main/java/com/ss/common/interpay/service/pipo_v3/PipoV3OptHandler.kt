/*
 * Creates a commerce order for a Google payment by first looking up the product's price and then
 * sending an order request. createOrderOpt can check whether the Google API is available, queries
 * product details cache-first within a configurable timeout, and reports begin and end tracking
 * events around the query. If the query succeeds, the price and currency come from the product,
 * with micros converted to a two-decimal string. If it fails or times out, the amount and currency
 * already on the pay request are used after validation. These values fill a
 * CreateCommerceOrderReq, whose async response is awaited through CreateOrderCallback.
 */
package com.ss.common.interpay.service.pipo_v3

import com.bytedance.pipo.iap.model.AbsIapProduct
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.service.manager.iap.QueryAbsIapProductCallback
import com.bytedance.pipo.iap.solution.general.service.riskInfo
import com.welsato.common.track.LogParams
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER.CreateCommerceOrderReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.common.interpay.service.pay.CreateOrderError
import com.ss.common.interpay.service.pay.PayStateManager
import com.ss.commonbusiness.context.track.logEventWithParams
import app.constants.OrderInfo
import app.settings.SettingsManager
import app.billing3.PayServiceProxy
import app.pay.pipo.PayResult
import iap.IapServiceHolder
import iap.google.GooglePlayProduct
import com.welsato.common.track.EventConstants
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

/**
 * PIPO v3 优化处理器
 */
object PipoV3OptHandler {

    /**
     * Suspends until the order call completes. Throws CreateOrderError when the environment check
     * fails, or when the query fails and the request's own price is unusable.
     */
    suspend fun createOrderOpt(payStateManager: PayStateManager, productId: String): OrderInfo {
        // The Google API availability check runs only when the commercial setting needCheckPayEnv
        // is on.
        if (SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().needCheckPayEnv) {
            val checkGoogleApi = PayServiceProxy.isGoogleApiAvailable()
            if (!checkGoogleApi) {
                val googleApiStateStr = PayServiceProxy.googleApiState.toString()
                throw CreateOrderError(
                    123123123,
                    "google api no available",
                    googleApiStateStr
                )
            }
        }
        val payRequest = payStateManager.payRequest
        // A request counts as a subscription only by having subParams. This selects both the query
        // type and the subscription or one-time pricing branch below.
        val isSubscription = payRequest.subParams != null
        val tracker = payStateManager.tracker
        EventConstants.trackEventWithDefaults(
            tracker.logger,
            "dev_pay_product_query_cache_begin",
            tracker.commonParams
        )
        val timeout = SettingsManager.getSettings(IAppSettings::class.java)
            .commercialSettings().queryProductTimeoutMills
        // If the query does not answer within queryProductTimeoutMills, withTimeoutOrNull cancels
        // the wait and yields null. The null is replaced by a failed PayResult with code -2, so
        // the fallback price path runs.
        val queryDetailsResult = withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<QueryDetailsResult> { continuation ->
                val finished = AtomicBoolean(false)
                // The finished flag lets only the first callback resume the continuation, since
                // resuming twice would throw. After a timeout cancels the wait, the handler below
                // sets the flag, so later responses are ignored.
                IapServiceHolder.iapService.queryProductDetailsCacheFirst(
                    IapPaymentMethod.GOOGLE,
                    productId,
                    isSubscription,
                    object : QueryAbsIapProductCallback {
                        override fun onResponse(
                            result: PayResult?,
                            detail: AbsIapProduct?,
                            context: Map<String, String>?,
                            isFromCache: Boolean?
                        ) {
                            if (finished.compareAndSet(false, true) && continuation.isActive) {
                                continuation.resume(
                                    QueryDetailsResult(
                                        result,
                                        detail,
                                        context,
                                        isFromCache == true
                                    )
                                )
                            }
                        }
                    }
                )
                continuation.invokeOnCancellation {
                    finished.set(true)
                }
            }
        } ?: QueryDetailsResult(PayResult(-2, "time out"), null, null, false)
        val result = queryDetailsResult.result
        // A null result reports code -1 and detail code "0". A timeout reports -2 from the
        // substitute result.
        val queryCode = result?.getCode() ?: -1
        val queryDetailCode = result?.getDetailCode() ?: "0"
        val queryErrorMsg = result?.getMessage() ?: ""
        tracker.reportEvent(
            "dev_pay_product_query_cache_end",
            queryCode,
            queryDetailCode,
            queryErrorMsg,
            null
        )

        // These stay empty and zero if the success branch finds no usable product, for example a
        // detail that is not a GooglePlayProduct or a subscription without pricing phases.
        var reqAmountValue = ""
        var reqCurrency = ""
        var originPriceAmountMicros = 0L
        val pipoContext = queryDetailsResult.pipoContext ?: emptyMap()

        // Any failed, timed-out or null query result falls back to the amount and currency the
        // caller put on the pay request.
        if (result == null || !result.isSuccess()) {
            reqAmountValue = payRequest.amountValue
            reqCurrency = payRequest.currency
            val amountValue = reqAmountValue.toDoubleOrNull()
            val checkCurrency = reqCurrency.trim()
            val currencyBlackList = SettingsManager.getSettings(IAppSettings::class.java)
                .commercialSettings().notValidCurrencyList
            // statusInt becomes 1 only when the amount parses as a number, the trimmed currency is
            // non-empty and it matches no entry in notValidCurrencyList, compared
            // case-insensitively. For example, "4.99" with " usd " against a list holding "USD"
            // stays 0.
            var statusInt = 0
            if (amountValue != null) {
                if (checkCurrency.isNotEmpty() && !checkCurrency.run { currencyBlackList.any { equals(it, ignoreCase = true) } }) {
                    statusInt = 1
                }
            }
            val fromSource = payRequest.teaParams.fromSource
            // The stability event is logged before the check, so rejected prices are recorded too.
            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "opt_pay_start")
                    put("status", statusInt)
                    put("content", reqAmountValue)
                    put("subject", reqCurrency)
                    put("from_source", fromSource)
                },
                false
            )
            if (statusInt == 0) {
                // The thrown code is the query's code, so the caller sees the lookup failure
                // alongside the invalid price.
                throw CreateOrderError(
                    queryCode,
                    "fail to get productId $productId",
                    "invalid price reqAmountValue $reqAmountValue reqCurrency $reqCurrency"
                )
            }
            // Tags the shared tracker params, so later events from this order carry is_v3 set to
            // 10.
            tracker.commonParams.put("is_v3", 10)
            // Converts the request amount to micros: "4.99" gives 4990000. The 0.0 default cannot
            // apply here, because statusInt 1 already proved the amount parses.
            originPriceAmountMicros = Math.round((reqAmountValue.toDoubleOrNull() ?: 0.0) * 1000000f)
        } else {
            // A detail of any other type leaves the price fields at their empty defaults.
            val queryProduct = queryDetailsResult.detail as? GooglePlayProduct
            if (isSubscription) {
                queryProduct?.let {
                    val mapper = queryProduct.toSubscriptionDetail()
                    mapper?.let {
                        originPriceAmountMicros = mapper.originPriceAmountMicros
                        // Turns micros into a two-decimal string: 4990000 / 10000.0 = 499.0,
                        // rounded to 499, then / 100.0 gives "4.99".
                        reqAmountValue = (Math.round(mapper.originPriceAmountMicros / 10000.0) / 100.0).toString()
                        reqCurrency = mapper.priceCurrencyCode
                    }
                }
            } else {
                queryProduct?.let {
                    val mapper = queryProduct.toPriceInfo()
                    originPriceAmountMicros = mapper.price
                    reqAmountValue = (Math.round(mapper.price / 10000.0) / 100.0).toString()
                    reqCurrency = mapper.currency
                }
            }
        }

        // The subscription order type takes precedence. orderTypeV3 is used when there are no
        // subParams or their orderType is null.
        val orderType =
            payRequest.subParams?.orderType ?: payRequest.orderTypeV3
        val paymentMethod = "GP"

        val reqParams = CreateCommerceOrderReq().apply {
            this.innerSkuID = payRequest.innerSkuId
            this.amountValue = reqAmountValue
            this.currency = reqCurrency
            this.paymentMethod = paymentMethod
            this.productID = productId
            this.orderType = orderType
            this.fromSource = payRequest.teaParams.fromSource
            this.sourceInfo = payRequest.teaParams.sourceInfo
            this.pipoContext = pipoContext
            this.riskInfo = IapServiceHolder.iapService.riskInfo
            // This timestamp string is parsed back to a Long for CreateOrderCallback's
            // requestTime, so it must stay numeric.
            this.requestID = System.currentTimeMillis().toString()
        }
        // extraInfo is set after the builder block and only when subParams carries it. Its JSON
        // string form is converted to a string map.
        payRequest.subParams?.extraInfo?.let { json ->
            reqParams.extraInfo = GsonUtils.fromJsonToStringMap(json.toString())
        }

        // This wait has no timeout of its own. It resumes only through the continuation handed to
        // CreateOrderCallback, which also receives the queried detail and the micros price.
        val orderInfo = suspendCancellableCoroutine<OrderInfo> { continuation ->
            Pb_I_Service.commerceCreateOrderAsync(
                reqParams,
                CreateOrderCallback(
                    continuation = continuation,
                    requestTime = reqParams.requestID.toLong(),
                    currency = reqCurrency,
                    payload = queryDetailsResult.detail,
                    originPriceAmountMicros = originPriceAmountMicros
                )
            )
        }
        return orderInfo
    }

    /**
     * Carries the query outcome out of the callback. A null isFromCache from the callback is
     * stored as false.
     */
    data class QueryDetailsResult(
        val result: PayResult?,
        val detail: Any?,
        val pipoContext: Map<String, String>?,
        val isFromCache: Boolean
    )
}
