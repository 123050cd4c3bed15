package com.bytedance.pumbaa.monitor.adapter.api

import app.config3.ApiControlConfig
import app.config3.HeliosSettings
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.ICommonService
import com.bytedance.pumbaa.base.InitCallback

/**
 * The privacy API monitor service, started as the network service is; it answers whether a
 * guarded API may pass and whether it is disabled.
 */
interface IMonitorService : ICommonService<CommonProxy, (() -> HeliosSettings)?, InitCallback?> {
    fun getApiControlConfig(limitId: Int): ApiControlConfig
}
