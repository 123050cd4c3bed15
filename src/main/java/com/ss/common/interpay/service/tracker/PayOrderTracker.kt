/*
 * Tracks one payment. It builds the shared fields once from the request. Each event copies them,
 * adds error fields, the step duration and extras, then sends the merged map through
 * EventConstants.trackEventWithDefaults. startTime and stepStartTime start at 0, so callers must
 * set them before logging, or durations count from the epoch.
 */
package com.ss.common.interpay.service.tracker

import app.constants.OrderInfo
import app.constants.PayResult
import com.welsato.common.track.EventConstants
import com.welsato.common.track.TrackEventHandler
import com.ss.common.interpay.service.pay.EHIPayRequest

/**
 * 支付打点
 *
 * {String}product_id ：商品ID
 * {String}order_type :  订单类型
 * {String}subs_order_type : 订阅订单类型
 * {String}trace_id
 */

class PayOrderTracker(payRequest: EHIPayRequest) {
    class EmptyMarker

    var trackContext: OrderInfo? = null

    var startTime = 0L
    var stepStartTime = 0L

    /**
     * Never assigned, so every event is sent with a null handler.
     */
    val logger: TrackEventHandler? = null

    /**
     * Computed once at construction; values may be null, for example when subParams is null.
     */
    val commonParams = mutableMapOf<String, Any?>().apply {
        put("source", payRequest.teaParams.sourceInfo)          //支付页来源
        put("trace_id", payRequest.teaParams.traceId)
        put("product_id", payRequest.productId)        //商品id
        put("order_type", payRequest.orderTypeV2)      //订单类型
        put("subs_order_type", payRequest.subParams?.orderType)        //订阅订单类型
    }

    fun logProductCheckOrder(
        retryCount: Int,
        logId: String,
        errCode: Int?,
        errInfo: String?,
        result: Boolean
    ) {
        // total_duration counts from startTime, while reportEvent's duration counts from
        // stepStartTime: startTime 1000, stepStartTime 4000 and now 5000 give 4000 and 1000.
        val params = mutableMapOf<String, Any?>(
            "dev_logid" to logId,
            "retry_count" to retryCount,
            "total_duration" to (System.currentTimeMillis() - startTime),
            "result" to result.toString()
        )
        reportEvent("dev_pay_product_check_order", errCode, "0", errInfo, params)
    }

    fun logPayResult(payResult: PayResult) {
        val params = mutableMapOf<String, Any?>(
            "state" to payResult.state.name,
            "total_duration" to (System.currentTimeMillis() - startTime)
        )
        reportEvent("dev_pay_result", payResult.errorCode, payResult.errNo, payResult.errMsg, params)
    }

    fun reportEvent(
        eventName: String,
        errCode: Int?,
        errDetailCode: String?,
        errInfo: String?,
        extra: Map<String, Any?>?
    ) {
        mutableMapOf<String, Any?>().apply {
            putAll(commonParams)
            put("duration", System.currentTimeMillis() - stepStartTime) //耗时
            // Null codes become "0" and null info becomes "", so these keys are always present as
            // strings.
            put("err_code", (errCode ?: 0).toString())
            put("err_detail_code", (errDetailCode ?: 0).toString())
            put("err_info", errInfo ?: "")
            // Extras go in last, so an extra key with the same name overrides a common or error
            // field.
            extra?.let { o -> putAll(o) }
            EventConstants.trackEventWithDefaults(logger, eventName, this)
        }
    }
}
