/*
 * Reports how long fetching the product list took, and how it failed, to the given event sink. The
 * data is split into a grouping map, a metric map and a detail map, and missing values are left
 * out.
 */
package com.ss.android.eventgenerator.monitor

import com.welsato.common.track.EventConstants
import logging.Logger
import org.json.JSONException
import track.EventSink

/**
 * 垂类相关埋点
 */
object DevMembershipMonitorHelper {
    private val TAG = DevMembershipMonitorHelper::class.java.simpleName

    /**
     * 获取商品列表耗时统计
     *
     * @param duration 接口耗时，单位ms
     * @param errCode 错误码
     */
    fun logDevGetProductInfo(
            sink: EventSink?,
            duration: Long?,
            errCode: Int?,
            errInfo: String?,
            requestIds: List<Any?>?,
            responseIds: List<Any?>?,
            errDetailCode: String?) {
        try {
            EventConstants.trackEventWithDefaults(
                sink,
                "dev_get_product_info",
                hashMapOf<String, Any>().apply {
                    // source is always 0. The error code is sent as text, so 404 arrives as "404".
                    put("source", 0)
                    errCode?.let { put("err_code", errCode.toString()) }
                },
                hashMapOf<String, Long>().apply {
                    // duration is the only metric. A null duration leaves the metric map empty.
                    duration?.let { put("duration", duration) }
                },
                hashMapOf<String, Any>().apply {
                    errInfo?.let { put("err_info", errInfo) }
                    // The id lists are put into the map as given, without converting them here.
                    requestIds?.let { put("request_ids", requestIds) }
                    responseIds?.let { put("response_ids", responseIds) }
                    errDetailCode?.let { put("err_detail_code", errDetailCode) }
                }
            )
        } catch (e: JSONException) {
            Logger.e(TAG, "error in $TAG logDevGetProductInfo ${e.localizedMessage}")
        }
    }
}
