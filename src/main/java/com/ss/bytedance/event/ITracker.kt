package com.ss.bytedance.event

import org.json.JSONException

/**
 * @Description: 外界需要实现EHI埋点的抽象接口
 */
interface ITracker {
    /**
     * Tea埋点。
     *
     * @param serviceName Event
     * @param params      Param map
     */
    fun teaTrackEvent(
        handler: IEHITrackHandler,
        serviceName: String,
        params: Map<String, Any>
    )

    /**
     * @param handler     Track handler
     * @param serviceName Event
     * @param params      Param map
     */
    @Throws(JSONException::class)
    fun trackEvent(
        handler: IEHITrackHandler,
        serviceName: String,
        params: Map<String, Any>
    )
}
