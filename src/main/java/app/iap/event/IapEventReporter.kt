/*
 * Turns each step of the in-app payment flow into one named event whose parameters are gathered in
 * a fresh JSONObject. Order fields come from addOrderParams, and outcome fields come from
 * addResultParams, which addOrderParams also calls when given a result. Every event leaves through
 * sendEvent, which stamps shared fields and hands the object to the CacheStore taken from
 * AppServices. Several reporters call an OrderData record method just before reading the matching
 * duration, so the start reporter of a pair must run before its end reporter for that duration to
 * hold.
 */
package app.iap.event

import app.pay.pipo.PayResult
import app.services.AppServices
import components.CacheStore
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramAvailability
import com.bytedance.pipo.iap.common.ability.external.ExternalProgramTokenResult
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.common.ability.model.enums.PayType
import com.bytedance.pipo.iap.model.AbsIapProduct
import report.BaseValidationTask
import observer.IapObserver
import java.util.UUID
import org.json.JSONObject

/**
 * This is a common event report util tool
 */
object IapEventReporter : BaseValidationTask(), IapObserver {

    /**
     * Sends the start event even when data is null. In that case the order fields are left out and
     * the order's SKU query start is not recorded.
     */
    @JvmStatic
    fun reportObtainSkuStart(mainChannelSku: Boolean, data: OrderData?) {
        val params = JSONObject()
        putString("request_scene", if (mainChannelSku) "main" else "not_main", params)
        data?.run {
            recordEventQuerySkuStart()
            addOrderParams(params, data)
        }
        sendEvent("pipo_iap_obtain_sku_information_start", params)
    }

    /**
     * For the main channel the duration comes from the order's query timing recorded here. For
     * other channels the caller's duration is written under the same key afterwards. With the main
     * channel and null data, no duration is sent. Mock and retry flags are added only for the main
     * channel.
     */
    @JvmStatic
    fun reportObtainSkuEnd(mainChannelSku: Boolean, skuList: List<AbsIapProduct>, result: PayResult,
                           data: OrderData?, isSkuCache: Boolean, duration: Long) {
        val params = JSONObject()
        putString("request_scene", if (mainChannelSku) "main" else "not_main", params)
        data?.run {
            recordEventQuerySkuEnd()
            putLong(eventQuerySkuDuration, "duration", params)
            putString("is_from_cache", if (isSkuCache) "1" else "0", params)
            addOrderParams(params, data)
            if (mainChannelSku) {
                psrOptimizeFlag?.run {
                    putBoolean("is_sku_mock", params, isSkuLocalMock)
                    putString("sku_mock_error_code", skuLocalMockErrorCode, params)
                    putBoolean("is_query_sku_retry", params, isSkuQueryRetry)
                    putString("query_sku_retry_error_code", skuQueryRetryErrorCode, params)
                }
            }
        }
        if (mainChannelSku && skuList.isNotEmpty()) {
            val sku = skuList[0]
            // Integer division by 10,000 turns micros into hundredths of the unit and cuts off the
            // rest, e.g. 1,990,000 micros gives 199. Only the first SKU in the list is used.
            putLong(sku.priceAmountMicros / 10000, "amount", params)
            putString("currency", sku.priceCurrencyCode, params)
        }
        if (!mainChannelSku) {
            putLong(duration, "duration", params)
        }
        // The list is sent as one JSON string keyed by productId, with each SKU's original JSON as
        // the value. A repeated productId keeps the last entry, and an empty list gives {}.
        val listParams = JSONObject()
        skuList.forEach {
            listParams.put(it.productId, it.originalJson)
        }
        params.put("channel_sku_list", listParams.toString())
        addResultParams(params, result)
        sendEvent("pipo_iap_obtain_sku_information_end", params)
    }

    override fun reportMainSkuQueryStart(order: OrderData) {
        reportObtainSkuStart(true, order)
    }

    /**
     * isBackgroundUpdate is passed in the isSkuCache slot, so it surfaces as is_from_cache. The
     * duration 0 is ignored because this call always uses the main channel.
     */
    override fun reportSingleSkuResult(order: OrderData, result: PayResult, isBackgroundUpdate: Boolean) {
        val skuList = mutableListOf<AbsIapProduct>()
        order.absIapProduct?.let { skuList.add(it) }
        reportObtainSkuEnd(true, skuList, result, order, isBackgroundUpdate, 0)
    }

    override fun reportPurchaseStart(result: PayResult, order: OrderData) {
        val params = JSONObject()
        addOrderParams(params, order)
        addResultParams(params, result)
        putLong(order.eventPurchaseStartDuration, "duration", params)
        sendEvent("pipo_iap_purchase_start", params)
    }

    override fun reportPurchaseCallStart(data: OrderData?) {
        // With null data nothing is recorded or sent, unlike the SKU start reporter.
        data?:return
        data.recordEventPurchaseCallStart()
        val params = JSONObject()
        addOrderParams(params, data)
        sendEvent("pipo_iap_purchase_call_start", params)
    }

    override fun reportPurchaseCallEnd(result: PayResult, data: OrderData?) {
        data?:return
        data.recordEventPurchaseCallEnd()
        val params = JSONObject()
        // Passing the result here adds result, code and error_msg alongside the order fields.
        addOrderParams(params, data, result)
        putLong(data.eventPurchaseCallDuration, "duration", params)
        sendEvent("pipo_iap_purchase_call_end", params)
    }

    override fun reportUserCompletePayment(result: PayResult, order: OrderData) {
        val params = JSONObject()
        addOrderParams(params, order, result)
        putLong(order.channelPayDuration, "duration", params)
        // Any exception in this block is swallowed, so the event is still sent with whatever
        // fields were written before it.
        try {
            putString("request_id", UUID.randomUUID().toString(), params)
            val iProduct = order.absIapProduct
            // Here the amount is in whole units as a Double, e.g. 1,990,000 micros gives "1.99".
            // It is "0.0" when the order has no product.
            val cashierAmount = if (iProduct != null) iProduct.priceAmountMicros.toDouble() / 1000000 else 0.toDouble()
            putString("cashier_amount", cashierAmount.toString(), params)
            putString("cashier_currency", iProduct?.priceCurrencyCode, params)
            order.psrOptimizeFlag?.run {
                putBoolean("is_sku_mock", params, isSkuLocalMock)
                putString("sku_mock_error_code", skuLocalMockErrorCode, params)
                putBoolean("is_pay_retry", params, isLaunchFlowRetry)
                putString("pay_retry_error_code", launchFlowRetryErrorCode, params)
                putString("pay_retry_scene", launchFlowRetryScene, params)
            }
        } catch (e: Exception) {
        }
        sendEvent("pipo_iap_user_complete_payment", params)
    }

    /**
     * Success and failure go to different event names. Failures write code and error_msg directly,
     * without a result field. The mock and retry flags are added only for PayType.NORMAL orders.
     */
    override fun reportPurchaseResult(result: PayResult, data: OrderData?) {
        val params = JSONObject()
        data?.let {
            addOrderParams(params, data, isCompensate = true)
            try {
                if (data.payType == PayType.NORMAL) {
                    data.psrOptimizeFlag?.run {
                        putBoolean("is_sku_mock", params, isSkuLocalMock)
                        putBoolean("is_query_sku_retry", params, isSkuQueryRetry)
                        putBoolean("is_pay_retry", params, isLaunchFlowRetry)
                        putBoolean("is_server_validate_receipt", params, data.isValidateAsync)
                    }
                }
            } catch (e: Exception) {
            }
            putString("is_use_ddo_in_client", if (data.isUseDeveloperDeterminedOffer) "1" else "0", params)
            putString("is_use_ddo_in_server", if (data.isDeveloperDeterminedOfferFromServer) "1" else "0", params)
        }
        if (result.isSuccess) {
            sendEvent("pipo_iap_purchase_success", params)
        } else {
            putString("code", result.detailCode, params)
            putString("error_msg", result.getMessage(), params)
            val errorDetail = result.errorGuide
            // Empty when an error guide exists. Otherwise it is the code, detail code and message
            // joined by //, e.g. 1, "100" and "timeout" give "1//100//timeout".
            putString("dynamic_error_code_missing_key", errorDetail?.let { "" } ?: "${result.code}//${result.detailCode}//${result.getMessage()}", params)
            putString("dynamic_error_code", errorDetail?.errorCode.orEmpty(), params)
            putString("dynamic_error_msg", errorDetail?.errorMessage.orEmpty(), params)
            putString("dynamic_guide_link", errorDetail?.guideLink.orEmpty(), params)
            sendEvent("pipo_iap_purchase_failure", params)
        }
    }

    override fun reportValidateReceiptStart(order: OrderData) {
        val params = JSONObject()
        addOrderParams(params, order, isCompensate = true)
        sendEvent("pipo_iap_validate_receipt_start", params)
    }

    override fun reportValidateReceiptEnd(result: PayResult, order: OrderData) {
        val params = JSONObject()
        addOrderParams(params, order, result, isCompensate = true)
        putLong(order.validateDuration, "duration", params)
        sendEvent("pipo_iap_validate_receipt_end", params)
    }

    fun reportCloseTradeEnd(order: OrderData, iapResult: PayResult, duration: Long) {
        val params = JSONObject()
        // isAmount adds the product's amount in hundredths and its currency.
        addOrderParams(params, order, iapResult, isAmount = true)
        putLong(duration, "duration", params)
        sendEvent("pipo_iap_close_trade_end", params)
    }

    /**
     * Reports the end of decrypting the pipo context
     */
    @JvmStatic
    fun reportDecryptContextEnd(duration: Long, pipoContext: String, decryptResult: String, errMsg: String) {
        // A pipoContext that is not valid JSON makes the constructor throw, and the catch drops
        // the whole event. Missing keys yield empty strings from optString.
        try {
            val params = JSONObject()
            val bizContext = JSONObject(pipoContext)
            putString("merchant_user_id", bizContext.optString("MerchantUserId"), params)
            putString("merchant_id", bizContext.optString("MerchantId"), params)
            putString("channel_sku_id", bizContext.optString("ChannelSkuId"), params)
            putString("channel_sku_type", bizContext.optString("TradeProduct"), params)
            putString("trade_order_id", bizContext.optString("PipoTradeOrderId"), params)
            putString("result", decryptResult, params)
            putString("error_msg", errMsg, params)
            putLong(duration, "duration", params)
            sendEvent("pipo_iap_decrypt_context_end", params)
        } catch (e: Exception) {
            // ignore
        }
    }

    @JvmStatic
    fun reportExternalProgramAvailability(result: PayResult, availability: ExternalProgramAvailability, duration: Long) {
        val params = JSONObject()
        putLong(duration, "duration", params)
        addResultParams(params, result)
        sendEvent("pipo_iap_external_program_availability", params)
    }

    @JvmStatic
    fun reportExternalProgramTokenCreate(result: PayResult, tokenResult: ExternalProgramTokenResult, duration: Long) {
        val params = JSONObject()
        putLong(duration, "duration", params)
        addResultParams(params, result)
        sendEvent("pipo_iap_external_program_token_create", params)
    }

    @JvmStatic
    fun reportExternalProgramLaunch(result: PayResult, linkUri: String?, duration: Long) {
        val params = JSONObject()
        putLong(duration, "duration", params)
        // link_uri is left out, rather than sent empty, when no URI is given.
        linkUri?.let { putString("link_uri", it, params) }
        addResultParams(params, result)
        sendEvent("pipo_iap_external_program_launch", params)
    }

    @JvmStatic
    fun reportUserPath(eventName: String, arg1: String?, arg2: String?, arg3: String?) {
        try {
            val params = JSONObject()
            arg1?.let { putString("arg_1", it, params) }
            arg2?.let { putString("arg_2", it, params) }
            arg3?.let { putString("arg_3", it, params) }
            putString("rd_event_param", eventName, params)
            sendEvent("pipo_iap_user_path", params)
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Common event report function
     */
    @JvmStatic
    fun sendEvent(event: String, params: JSONObject) {
        // These fields are written into the caller's object, so the call changes it. timestamp is
        // wall-clock milliseconds at send time.
        putString("os", "android", params)
        putString("trade_platform", "GP", params)
        putString("sdk_version", "2.6.8-rc.0", params)
        putLong(System.currentTimeMillis(), "timestamp", params)
        // Both casts must hold; otherwise a ClassCastException leaves this method before onEventV3
        // and reaches the caller.
        val cacheStoreService = (AppServices.getInstance() as AppServices).cacheStore as CacheStore
        cacheStoreService.onEventV3(event, params)
    }

    /**
     * Adds result, code and error_msg; detail code 2034 is reported as result "2"
     */
    @JvmStatic
    fun addResultParams(jsonObject: JSONObject, payResult: PayResult) {
        // Success still writes code "0" and an empty error_msg, so the same keys appear for both
        // outcomes.
        if (payResult.isSuccess) {
            putString("result", "1", jsonObject)
            putString("code", "0", jsonObject)
            putString("error_msg", "", jsonObject)
        } else {
            putString("result", if (payResult.detailCode == "2034") "2" else "0", jsonObject)
            putString("code", payResult.detailCode, jsonObject)
            putString("error_msg", payResult.getMessage(), jsonObject)
        }
    }

    /**
     * Writes the fields shared by order events. The subscription flag picks AUTO_RENEW or ONE_OFF,
     * and a null offer id becomes an empty string. channel_order_id is present only when channel
     * order data exists.
     */
    fun addOrderParams(jsonObject: JSONObject, orderData: OrderData, payResult: PayResult? = null,
                       isCompensate: Boolean = false, isAmount: Boolean = false) {
        putString("channel_sku_id", orderData.productId, jsonObject)
        putString("channel_sku_type", if (orderData.isSubscription) "AUTO_RENEW" else "ONE_OFF", jsonObject)
        putString("trade_order_id", orderData.orderId, jsonObject)
        putString("merchant_user_id", orderData.uid, jsonObject)
        putString("merchant_id", orderData.merchantId, jsonObject)
        putString("country_or_region", orderData.countryOrRegion, jsonObject)
        putString("trace_id", orderData.traceId, jsonObject)
        putString("channel_offer_id", orderData.channelOfferId ?: "", jsonObject)
        orderData.absIapChannelOrderData?.let { putString("channel_order_id", it.channelOrderId, jsonObject) }
        payResult?.let { addResultParams(jsonObject, it) }
        // When asked for, EXTRA orders are flagged "1" along with their scene, and all other pay
        // types are flagged "0".
        if (isCompensate) {
            if (orderData.payType == PayType.EXTRA) {
                putString("is_compensate_order", "1", jsonObject)
                putString("compensate_order_scene", orderData.extraScene.toEventString(), jsonObject)
            } else {
                putString("is_compensate_order", "0", jsonObject)
            }
        }
        if (isAmount) {
            // Uses the same micros-to-hundredths division as the SKU end event. Exceptions are
            // ignored so the other fields stay.
            try {
                orderData.absIapProduct?.let {
                    putLong(it.priceAmountMicros / 10000, "amount", jsonObject)
                    putString("currency", it.priceCurrencyCode, jsonObject)
                }
            } catch (e: Exception) {
            }
        }
    }
}
