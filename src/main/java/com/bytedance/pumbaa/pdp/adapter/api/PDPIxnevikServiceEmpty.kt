/*
 * Fallback policy-decision adapter. Both init and updateSettings do nothing, so no pipeline is
 * configured and updates have no effect.
 */
package com.bytedance.pumbaa.pdp.adapter.api

import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl

@DowngradeImpl
class PDPIxnevikServiceEmpty :IPDPIxnevikService{
    override fun init(
        appInfo: AppInfo,
        proxy: CommonProxy,
        readyCallback: (() -> Any?)?,
        config: Nothing?,
    ) {}

    override fun updateSettings() {}

}
