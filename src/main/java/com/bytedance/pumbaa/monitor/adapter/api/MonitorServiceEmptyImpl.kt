/*
 * Fallback monitor service. init ignores all its inputs, and every control config lookup returns a
 * config with both flags set to false.
 */
package com.bytedance.pumbaa.monitor.adapter.api

import app.config3.ApiControlConfig
import app.config3.HeliosSettings
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl

@DowngradeImpl
class MonitorServiceEmptyImpl : IMonitorService {
    override fun init(
        appInfo: AppInfo,
        proxy: CommonProxy,
        readyCallback: (() -> HeliosSettings)?,
        accountConfig: InitCallback?
    ) {
    }

    override fun getApiControlConfig(limitId: Int): ApiControlConfig {
        // The requested id is echoed back, so callers still see which limit they asked for.
        return ApiControlConfig(limitId, false, false)
    }
}
