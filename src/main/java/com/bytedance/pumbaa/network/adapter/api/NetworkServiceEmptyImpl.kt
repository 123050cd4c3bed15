/*
 * Fallback network service. Its init accepts the same inputs as the real one but does nothing, so
 * no network component is set up.
 */
package com.bytedance.pumbaa.network.adapter.api

import app.config3.HeliosSettings
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl

@DowngradeImpl
class NetworkServiceEmptyImpl : INetworkService {
    override fun init(
        appInfo: AppInfo,
        proxy: CommonProxy,
        readyCallback: (() -> HeliosSettings)?,
        accountConfig: InitCallback?
    ) {
    }
}
